/*
 * Registers injector factories for two fragment types in Dagger's class-keyed multibinding map,
 * where dagger.android's dispatching injector finds the right factory by the fragment's runtime
 * class.
 */
package com.norrarex.norrarex.di;

import dagger.Module;
import com.norrarex.norrarex.fragments.CardLinkedFragment;
import com.norrarex.norrarex.fragments.PostCardLinkNotificationsFragment;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = {ScreenSubcomponent.class, FeatureSubcomponent.class})
public abstract class AbstractModule {

    // CardLinkedFragment instances are injected by a ScreenSubcomponent, whose graph is built from
    // CardLinkedModule.
    @Binds
    @IntoMap
    @ClassKey(CardLinkedFragment.class)
    abstract AndroidInjector.Factory<?> bindCardLinkedFragmentInjectorFactory(ScreenSubcomponent.ScreenSubcomponentFactory factory);

    // PostCardLinkNotificationsFragment maps to FeatureSubcomponent; a second binding under the
    // same class key would fail Dagger's graph validation.
    @Binds
    @IntoMap
    @ClassKey(PostCardLinkNotificationsFragment.class)
    abstract AndroidInjector.Factory<?> bindPostCardLinkNotificationsFragmentInjectorFactory(FeatureSubcomponent.FeatureSubcomponentFactory factory);
}

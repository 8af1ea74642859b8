package com.norrarex.norrarex.homeFeedFragment;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@dagger.Module(subcomponents = HomeFeedSubcomponent.class)
public interface HomeFeedBindings {

    @Binds
    @IntoMap
    @ClassKey(HomeFeedFragment.class)
    AndroidInjector.Factory<?> bindHomeFeedFragmentInjectorFactory(HomeFeedSubcomponent.Factory factory);
}

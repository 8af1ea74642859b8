package com.norrarex.wallet.linkcard;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = LinkCardSubcomponent.class)
public interface LinkCardEmptyModule {

    @Binds
    @IntoMap
    @ClassKey(LinkCardFragment.class)
    AndroidInjector.Factory<?> bindLinkCardFragmentInjectorFactory(LinkCardSubcomponent.Factory factory);
}

package com.norrarex.norrarex.stampcard;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = StampCardSubcomponent.class)
public interface StampCardModule {

    @Binds
    @IntoMap
    @ClassKey(StampCardFragment.class)
    AndroidInjector.Factory<?> bindStampCardFragmentInjectorFactory(StampCardSubcomponent.Factory factory);
}

package com.norrarex.main;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@dagger.Module(subcomponents = MainSubcomponent.class)
public interface MainBindingModule {

    @Binds
    @IntoMap
    @ClassKey(MainActivity.class)
    AndroidInjector.Factory<?> bindMainActivityInjectorFactory(MainSubcomponent.Factory factory);
}

package com.norrarex.bottomnavigation;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = BottomNavSubcomponent.class)
public abstract class BottomNavBindingsModule {

    @Binds
    @IntoMap
    @ClassKey(BottomNavigationFragment.class)
    abstract AndroidInjector.Factory<?> bindBottomNavigationFragmentInjectorFactory(BottomNavSubcomponent.Factory factory);
}

package com.norrarex.norrarex.homebackground;

import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@dagger.Module(subcomponents = HomeBackgroundSubcomponent.class)
public interface HomeBackgroundModule {

    @Binds
    @IntoMap
    @ClassKey(HomeBackgroundFragment.class)
    AndroidInjector.Factory<?> bindHomeBackgroundFragmentInjectorFactory(HomeBackgroundSubcomponent.Factory factory);
}

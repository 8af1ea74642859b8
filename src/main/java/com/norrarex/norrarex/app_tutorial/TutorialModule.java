package com.norrarex.norrarex.app_tutorial;

import dagger.Module;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = AppTutorialSubcomponent.class)
public abstract class TutorialModule {

    @Binds
    @IntoMap
    @ClassKey(AppTutorialFragment.class)
    abstract AndroidInjector.Factory<?> bindAppTutorialFragmentInjectorFactory(AppTutorialSubcomponent.Factory factory);
}

/*
 * Declares the two update-screen subcomponents and puts their factories into Dagger's class-keyed
 * map of injector factories. A DispatchingAndroidInjector reads that map to inject an
 * UpdateAppDialogFragment or UpdateAppActivity. Each injection gets its own subcomponent, built
 * with the instance bound.
 */
package com.norrarex.appupdate.injection;

import dagger.Module;
import com.norrarex.appupdate.ui.UpdateAppActivity;
import com.norrarex.appupdate.ui.UpdateAppDialogFragment;
import dagger.Binds;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

/**
 * Binds the injector factory of each screen injected under this host, keyed by the screen's class.
 */
@Module(subcomponents = {UpdateAppFragmentSubcomponent.class, UpdateAppActivitySubcomponent.class})
public interface AppUpdateNoOpModule {

    // The key is the exact class being injected; a subclass would find no entry.
    @Binds
    @IntoMap
    @ClassKey(UpdateAppDialogFragment.class)
    AndroidInjector.Factory<?> bindUpdateAppDialogFragmentInjectorFactory(UpdateAppFragmentSubcomponent.Builder factory);

    @Binds
    @IntoMap
    @ClassKey(UpdateAppActivity.class)
    AndroidInjector.Factory<?> bindUpdateAppActivityInjectorFactory(UpdateAppActivitySubcomponent.Builder factory);
}

/*
 * Dagger-Android subcomponent for ManagePasscodeActivity. Its Factory receives the activity
 * through @BindsInstance, so ManagePasscodeModule bindings can depend on that exact activity, and
 * the returned injector fills the activity's injected members.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.di.ManagePasscodeModule;
import com.norrarex.norrarex.ui.activities.ManagePasscodeActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ManagePasscodeModule.class})
public interface ManagePasscodeSubcomponent extends AndroidInjector<ManagePasscodeActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ManagePasscodeActivity> {

        @Override
        AndroidInjector<ManagePasscodeActivity> create(@BindsInstance ManagePasscodeActivity instance);

    }

}

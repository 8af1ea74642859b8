/*
 * Builds one injector per UpdateAppActivity: create binds the given activity instance, which
 * UpdateAppActivityModule then returns as a LifecycleEventSource, and the injector fills the
 * activity's @Inject fields.
 */
package com.norrarex.appupdate.injection;

import com.norrarex.appupdate.ui.UpdateAppActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {UpdateAppActivityModule.class})
public interface UpdateAppActivitySubcomponent extends AndroidInjector<UpdateAppActivity> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<UpdateAppActivity> {
        @Override
        AndroidInjector<UpdateAppActivity> create(@BindsInstance UpdateAppActivity activity);
    }

}

/*
 * Builds one injector per UpdateAppDialogFragment: create binds the given fragment instance, which
 * UpdateAppFragmentModule then returns as a LifecycleEventSource. The resulting injector fills the
 * fragment's @Inject fields.
 */
package com.norrarex.appupdate.injection;

import com.norrarex.appupdate.ui.UpdateAppDialogFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {UpdateAppFragmentModule.class})
public interface UpdateAppFragmentSubcomponent extends AndroidInjector<UpdateAppDialogFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<UpdateAppDialogFragment> {
        @Override
        AndroidInjector<UpdateAppDialogFragment> create(@BindsInstance UpdateAppDialogFragment fragment);
    }

}

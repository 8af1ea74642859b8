/*
 * Dagger-Android subcomponent for ModalActivity, combining ViewModuleBase, ViewModelModuleBase and
 * ModalActivityModule. The Factory binds the activity instance so these modules can request it
 * when the injector fills its members.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.di.ModalActivityModule;
import com.norrarex.norrarex.ui.activities.ModalActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {ViewModuleBase.class, ViewModelModuleBase.class, ModalActivityModule.class})
public interface ModalSubcomponent extends AndroidInjector<ModalActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<ModalActivity> {

        @Override
        AndroidInjector<ModalActivity> create(@BindsInstance ModalActivity instance);

    }

}

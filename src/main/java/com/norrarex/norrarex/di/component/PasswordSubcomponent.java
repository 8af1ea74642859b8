/*
 * Dagger-Android subcomponent for PasswordActivity that adds only EmptyModule. The Factory binds
 * the activity instance into the graph, and the returned injector fills its injected members.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.di.EmptyModule;
import com.norrarex.norrarex.ui.activities.PasswordActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {EmptyModule.class})
public interface PasswordSubcomponent extends AndroidInjector<PasswordActivity> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PasswordActivity> {

        @Override
        AndroidInjector<PasswordActivity> create(@BindsInstance PasswordActivity instance);

    }

}

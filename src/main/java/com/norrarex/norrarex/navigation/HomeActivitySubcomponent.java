/*
 * Injector for HomeActivity, built from HomeModule and registered under HomeActivity's class in
 * BindingsModule.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.di.HomeModule;
import com.norrarex.norrarex.ui.activities.HomeActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = HomeModule.class)
public interface HomeActivitySubcomponent extends AndroidInjector<HomeActivity> {

    @Subcomponent.Factory
    interface HomeActivitySubcomponentFactory extends AndroidInjector.Factory<HomeActivity> {
        /**
         * The activity is bound as an instance for HomeModule to use.
         */
        @Override
        AndroidInjector<HomeActivity> create(@BindsInstance HomeActivity seedInstance);
    }

}

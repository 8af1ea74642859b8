/*
 * Subcomponent that injects DetailedStampCardAlligatorActivity with DetailedStampCardModule;
 * BindingsModule maps that activity class to this factory.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.di.DetailedStampCardModule;
import com.norrarex.norrarex.ui.activities.DetailedStampCardAlligatorActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = DetailedStampCardModule.class)
public interface StampCardSubcomponent extends AndroidInjector<DetailedStampCardAlligatorActivity> {

    @Subcomponent.Factory
    interface StampCardSubcomponentFactory extends AndroidInjector.Factory<DetailedStampCardAlligatorActivity> {
        @Override
        AndroidInjector<DetailedStampCardAlligatorActivity> create(@BindsInstance DetailedStampCardAlligatorActivity seedInstance);
    }

}

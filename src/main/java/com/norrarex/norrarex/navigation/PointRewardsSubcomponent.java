/*
 * Subcomponent that injects DetailedPointRewardsAlligatorActivity with PointRewardsModule;
 * BindingsModule maps that activity class to this factory.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.di.PointRewardsModule;
import com.norrarex.norrarex.ui.activities.DetailedPointRewardsAlligatorActivity;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = PointRewardsModule.class)
public interface PointRewardsSubcomponent extends AndroidInjector<DetailedPointRewardsAlligatorActivity> {

    @Subcomponent.Factory
    interface PointRewardsSubcomponentFactory extends AndroidInjector.Factory<DetailedPointRewardsAlligatorActivity> {
        @Override
        AndroidInjector<DetailedPointRewardsAlligatorActivity> create(@BindsInstance DetailedPointRewardsAlligatorActivity seedInstance);
    }

}

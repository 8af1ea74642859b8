/*
 * Dagger Android subcomponent that injects RetailerRewardsFragment with bindings from
 * PreferencesPresenterModule. The factory's create binds the fragment instance so providers in
 * that module can receive it.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.di.PreferencesPresenterModule;
import com.norrarex.norrarex.fragments.RetailerRewardsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {PreferencesPresenterModule.class})
public interface RetailerRewardsFragmentSubcomponent extends AndroidInjector<RetailerRewardsFragment> {

    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<RetailerRewardsFragment> {
        @Override
        AndroidInjector<RetailerRewardsFragment> create(@BindsInstance RetailerRewardsFragment instance);
    }
}

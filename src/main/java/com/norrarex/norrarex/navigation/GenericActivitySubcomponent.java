/*
 * Dagger subcomponent that injects UserPreferencesFragment with PrivacyPolicyModule's bindings.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.privacypolicy.di.PrivacyPolicyModule;
import com.norrarex.norrarex.userpreferences.UserPreferencesFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = PrivacyPolicyModule.class)
public interface GenericActivitySubcomponent extends AndroidInjector<UserPreferencesFragment> {

    @Subcomponent.Factory
    interface GenericActivitySubcomponentFactory extends AndroidInjector.Factory<UserPreferencesFragment> {
        /**
         * create binds the passed fragment into the subcomponent graph, so PrivacyPolicyModule
         * providers may declare it as a dependency.
         */
        @Override
        AndroidInjector<UserPreferencesFragment> create(@BindsInstance UserPreferencesFragment seedInstance);
    }
}

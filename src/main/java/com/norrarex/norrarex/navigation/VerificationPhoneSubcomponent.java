/*
 * Dagger subcomponent for VerificationPhoneActivity that installs VerificationPhoneModule; its
 * factory is reached through BindingsModule's class-keyed entry.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.verification.VerificationPhoneActivity;
import com.norrarex.norrarex.verification.VerificationPhoneModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = VerificationPhoneModule.class)
public interface VerificationPhoneSubcomponent extends AndroidInjector<VerificationPhoneActivity> {

    @Subcomponent.Factory
    interface VerificationPhoneSubcomponentFactory extends AndroidInjector.Factory<VerificationPhoneActivity> {
        /**
         * create binds the activity itself into this graph for the module's providers.
         */
        @Override
        AndroidInjector<VerificationPhoneActivity> create(@BindsInstance VerificationPhoneActivity seedInstance);
    }

}

/*
 * Subcomponent supplying VerificationFailActivity's injector from VerificationFailModule;
 * BindingsModule maps the activity to this factory.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.verification.VerificationFailActivity;
import com.norrarex.norrarex.verification.VerificationFailModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = VerificationFailModule.class)
public interface VerificationFailSubcomponent extends AndroidInjector<VerificationFailActivity> {

    @Subcomponent.Factory
    interface VerificationFailSubcomponentFactory extends AndroidInjector.Factory<VerificationFailActivity> {
        /**
         * The activity given to create is bound, so VerificationFailModule can depend on it.
         */
        @Override
        AndroidInjector<VerificationFailActivity> create(@BindsInstance VerificationFailActivity seedInstance);
    }
}

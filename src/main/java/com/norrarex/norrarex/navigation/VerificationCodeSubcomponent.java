/*
 * Injects VerificationCodeActivity with VerificationCodeModule, both from the verification
 * package; the factory is registered under the activity class in BindingsModule.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.verification.VerificationCodeActivity;
import com.norrarex.norrarex.verification.VerificationCodeModule;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = VerificationCodeModule.class)
public interface VerificationCodeSubcomponent extends AndroidInjector<VerificationCodeActivity> {

    @Subcomponent.Factory
    interface VerificationCodeSubcomponentFactory extends AndroidInjector.Factory<VerificationCodeActivity> {
        @Override
        AndroidInjector<VerificationCodeActivity> create(@BindsInstance VerificationCodeActivity seedInstance);
    }
}

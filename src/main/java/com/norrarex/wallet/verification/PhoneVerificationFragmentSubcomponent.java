/*
 * Subcomponent whose graph injects a single PhoneVerificationFragment; the factory binds that
 * fragment as an instance, which is how PhoneVerificationFragmentModule receives it when building
 * the presenter.
 */
package com.norrarex.wallet.verification;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = {
        PhoneVerificationFragmentModule.class
})
public interface PhoneVerificationFragmentSubcomponent extends AndroidInjector<PhoneVerificationFragment> {
    @Subcomponent.Factory
    interface Factory extends AndroidInjector.Factory<PhoneVerificationFragment> {
        @Override
        AndroidInjector<PhoneVerificationFragment> create(@BindsInstance PhoneVerificationFragment instance);
    }
}

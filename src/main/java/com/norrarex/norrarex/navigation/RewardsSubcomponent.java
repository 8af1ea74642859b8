/*
 * Injects a PaymentDetailsFragment with WalletPresenterModule's bindings through this
 * subcomponent.
 */
package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.di.WalletPresenterModule;
import com.norrarex.norrarex.fragments.PaymentDetailsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = WalletPresenterModule.class)
public interface RewardsSubcomponent extends AndroidInjector<PaymentDetailsFragment> {

    @Subcomponent.Factory
    interface RewardsSubcomponentFactory extends AndroidInjector.Factory<PaymentDetailsFragment> {
        /**
         * The fragment handed to create is bound as an instance, letting WalletPresenterModule
         * providers receive it.
         */
        @Override
        AndroidInjector<PaymentDetailsFragment> create(@BindsInstance PaymentDetailsFragment seedInstance);
    }

}

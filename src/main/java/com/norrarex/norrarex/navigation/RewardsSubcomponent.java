package com.norrarex.norrarex.navigation;

import com.norrarex.norrarex.di.WalletPresenterModule;
import com.norrarex.norrarex.fragments.PaymentDetailsFragment;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Member injector for PaymentDetailsFragment, built from WalletPresenterModule bindings.
 */
@Subcomponent(modules = WalletPresenterModule.class)
public interface RewardsSubcomponent extends AndroidInjector<PaymentDetailsFragment> {

    @Subcomponent.Factory
    interface RewardsSubcomponentFactory extends AndroidInjector.Factory {
        /**
         * Binds the given seed instance into this subcomponent.
         */
        @Override
        AndroidInjector create(@BindsInstance Object seedInstance);
    }

}

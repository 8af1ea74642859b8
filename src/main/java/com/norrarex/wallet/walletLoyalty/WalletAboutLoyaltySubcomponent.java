/*
 * Dagger subcomponent that injects WalletAboutLoyaltyActivity using WalletLoyaltyModule;
 * WalletLoyaltyBindingModule registers its factory under the activity class.
 */
package com.norrarex.wallet.walletLoyalty;

import dagger.BindsInstance;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent(modules = WalletLoyaltyModule.class)
public interface WalletAboutLoyaltySubcomponent extends AndroidInjector<WalletAboutLoyaltyActivity> {

    @Subcomponent.Factory
    interface SubcomponentFactory extends AndroidInjector.Factory<WalletAboutLoyaltyActivity> {
        @Override // dagger.android.AndroidInjector.Factory
        AndroidInjector<WalletAboutLoyaltyActivity> create(@BindsInstance WalletAboutLoyaltyActivity instance);
    }
}

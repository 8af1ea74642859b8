/*
 * Supplies the about-loyalty presenter for dependency injection by delegating to
 * WalletLoyaltyModule.provideLoyaltyPresenter with the activity, the loyalty service and both
 * stores.
 */
package com.norrarex.wallet.walletLoyalty;

import com.norrarex.lib.d.d.api.LoyaltyService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

// Holds only the static provider helper
public abstract class LoyaltyPresenterFactory implements Factory<WalletAboutLoyaltyPresenter> {
    public static WalletAboutLoyaltyPresenter provideLoyaltyPresenter(WalletLoyaltyModule walletLoyaltyModule, WalletAboutLoyaltyActivity walletAboutLoyaltyActivity, LoyaltyService loyaltyService, KeyValueStore keyValueStore, SessionRepository sessionRepository) {
        // checkNotNullFromProvides throws if the module returns null, so callers receive a
        // presenter or an exception.
        return (WalletAboutLoyaltyPresenter) Preconditions.checkNotNullFromProvides(walletLoyaltyModule.provideLoyaltyPresenter(walletAboutLoyaltyActivity, loyaltyService, keyValueStore, sessionRepository));
    }
}

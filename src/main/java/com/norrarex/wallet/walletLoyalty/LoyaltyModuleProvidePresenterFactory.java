/*
 * Static entry point that calls LoyaltyModule.providePresenter with the given module and arguments
 * and returns the presenter it builds.
 */
package com.norrarex.wallet.walletLoyalty;

import com.norrarex.norrarex.paymentcards2.PaymentCardsSource;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.SessionRepository;

import dagger.internal.Factory;

public abstract class LoyaltyModuleProvidePresenterFactory implements Factory<WalletLoyaltyView> {

	public static WalletLoyaltyView proxyProvidePresenter(LoyaltyModule instance, LoyaltyFragment fragment, SessionRepository securedPreferenceService, PaymentCardsSource cardsInteractor, KeyValueStore sharedPreferenceServiceInterface) {
		WalletLoyaltyView view = instance.providePresenter(fragment, securedPreferenceService, cardsInteractor, sharedPreferenceServiceInterface);
		// Dagger's Preconditions.checkNotNull throws a NullPointerException if the module returned
		// null, so callers never receive a null presenter.
		dagger.internal.Preconditions.checkNotNull(view);
		return view;
	}
}

/*
 * Provides the loyalty presenter to the subcomponent, building it from the fragment and the
 * session, payment-card and key-value services.
 */
package com.norrarex.wallet.walletLoyalty;

import com.norrarex.norrarex.paymentcards2.PaymentCardsSource;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.SessionRepository;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class LoyaltyModule {

	@Provides
	public final WalletLoyaltyView providePresenter(LoyaltyFragment fragment, SessionRepository securedPreferenceService, PaymentCardsSource cardsInteractor, KeyValueStore sharedPreferenceServiceInterface) {
		Intrinsics.checkParameterIsNotNull(fragment, "fragment");
		Intrinsics.checkParameterIsNotNull(securedPreferenceService, "securedPreferenceService");
		Intrinsics.checkParameterIsNotNull(cardsInteractor, "cardsInteractor");
		Intrinsics.checkParameterIsNotNull(sharedPreferenceServiceInterface, "sharedPreferenceServiceInterface");
		// The fragment serves twice: as the LoyaltyCardView the presenter calls back, and, through
		// getLifecycleEvents, as the lifecycle stream its card subscription is bound to.
		return new LoyaltyPresenterImpl(fragment, fragment.getLifecycleEvents(), securedPreferenceService, cardsInteractor, sharedPreferenceServiceInterface);
	}
}

/*
 * Dagger module that builds the about-loyalty presenter, using the activity as its view and the
 * activity's lifecycle event stream for binding requests.
 */
package com.norrarex.wallet.walletLoyalty;

import com.norrarex.lib.d.d.api.LoyaltyService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.location.SessionRepository;

import dagger.Module;
import dagger.Provides;

import kotlin.jvm.internal.Intrinsics;

@Module
public final class WalletLoyaltyModule {
    @Provides
    public final WalletAboutLoyaltyPresenter provideLoyaltyPresenter(WalletAboutLoyaltyActivity activity, LoyaltyService loyaltyRequester, KeyValueStore sharedPreferenceService, SessionRepository securedPreferenceService) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(loyaltyRequester, "loyaltyRequester");
        Intrinsics.checkNotNullParameter(sharedPreferenceService, "sharedPreferenceService");
        Intrinsics.checkNotNullParameter(securedPreferenceService, "securedPreferenceService");
        // getLifecycleEvents comes from the activity's base class.
        return new WalletAboutLoyaltyPresenterImpl(activity, activity.getLifecycleEvents(), loyaltyRequester, sharedPreferenceService, securedPreferenceService);
    }
}

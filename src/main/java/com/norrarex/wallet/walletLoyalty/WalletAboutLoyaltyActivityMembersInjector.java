/*
 * Static setters that write each injected dependency straight into the matching public field of
 * WalletAboutLoyaltyActivity; each call sets one field and nothing else, and the activity's
 * getters throw until their field has been set.
 */
package com.norrarex.wallet.walletLoyalty;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

// Holds only the static field injection helpers
public abstract class WalletAboutLoyaltyActivityMembersInjector implements MembersInjector<WalletAboutLoyaltyActivity> {
    /**
     * Direct field assignment here depends on the activity's injected fields being public.
     */
    public static void injectAnalytics(WalletAboutLoyaltyActivity walletAboutLoyaltyActivity, AnalyticsTracker analyticsTracker) {
        walletAboutLoyaltyActivity.analytics = analyticsTracker;
    }

    public static void injectAnalyticsStrings(WalletAboutLoyaltyActivity walletAboutLoyaltyActivity, AnalyticsStrings analyticsStrings) {
        walletAboutLoyaltyActivity.analyticsStrings = analyticsStrings;
    }

    public static void injectInjector(WalletAboutLoyaltyActivity walletAboutLoyaltyActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        walletAboutLoyaltyActivity.injector = dispatchingAndroidInjector;
    }

    public static void injectPresenter(WalletAboutLoyaltyActivity walletAboutLoyaltyActivity, WalletAboutLoyaltyPresenter walletAboutLoyaltyPresenter) {
        walletAboutLoyaltyActivity.presenter = walletAboutLoyaltyPresenter;
    }
}

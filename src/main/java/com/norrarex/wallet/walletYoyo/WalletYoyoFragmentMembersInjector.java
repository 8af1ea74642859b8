/*
 * Static setters that the dependency injector uses to fill the fragment's public @Inject fields.
 * There is one setter for each field, and each one assigns its argument directly.
 */
package com.norrarex.wallet.walletYoyo;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

public abstract class WalletYoyoFragmentMembersInjector implements MembersInjector<WalletYoyoFragment> {
    public static void injectAnalytics(WalletYoyoFragment walletYoyoFragment, AnalyticsTracker analyticsTracker) {
        walletYoyoFragment.analytics = analyticsTracker;
    }

    public static void injectAnalyticsValues(WalletYoyoFragment walletYoyoFragment, AnalyticsStrings analyticsStrings) {
        walletYoyoFragment.analyticsValues = analyticsStrings;
    }

    /**
     * Sets appConfigService, which onViewCreated reads to decide whether the powered-by image is
     * hidden.
     */
    public static void injectAppConfig(WalletYoyoFragment walletYoyoFragment, AppConfigService appConfigService) {
        walletYoyoFragment.appConfigService = appConfigService;
    }

    public static void injectMainNavigator(WalletYoyoFragment walletYoyoFragment, Navigator navigator) {
        walletYoyoFragment.mainNavigator = navigator;
    }

    /**
     * The presenter has to be set before onViewCreated runs, because that callback calls
     * showCardSwitcher on it.
     */
    public static void injectPresenter(WalletYoyoFragment walletYoyoFragment, WalletPresenter walletPresenter) {
        walletYoyoFragment.presenter = walletPresenter;
    }
}

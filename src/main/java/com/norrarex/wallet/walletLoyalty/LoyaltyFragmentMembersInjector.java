/*
 * Static setters through which Dagger can fill each @Inject field of a LoyaltyFragment. Each one
 * writes a single public field directly, with no null check, and the class itself holds no state.
 */
package com.norrarex.wallet.walletLoyalty;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

public abstract class LoyaltyFragmentMembersInjector implements MembersInjector<LoyaltyFragment> {

	/**
	 * Each setter overwrites any earlier value, so injecting twice keeps the last one.
	 */
	public static void injectAnalytics(LoyaltyFragment fragment, AnalyticsTracker analytics) {
		fragment.analytics = analytics;
	}
  
	public static void injectAnalyticsString(LoyaltyFragment fragment, AnalyticsStrings analyticsStrings) {
		fragment.analyticsString = analyticsStrings;
	}

	public static void injectAppConfigService(LoyaltyFragment fragment, AppConfigService appConfigService) {
		fragment.appConfigService = appConfigService;
	}

	public static void injectSessionService(LoyaltyFragment fragment, ExperimentService sessionService) {
		fragment.sessionService = sessionService;
	}

	public static void injectMainNavigator(LoyaltyFragment fragment, Navigator mainNavigator) {
		fragment.mainNavigator = mainNavigator;
	}

	public static void injectPresenter(LoyaltyFragment instance, WalletLoyaltyView presenter) {
		instance.presenter = presenter;
	}
}

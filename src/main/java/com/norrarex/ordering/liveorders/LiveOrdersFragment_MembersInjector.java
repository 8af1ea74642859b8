package com.norrarex.ordering.liveorders;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

/**
 * Each method assigns one fragment field directly, so those fields cannot be private. injectConfig
 * sets analytics and injectPreferences sets appNavigator.
 */
public final class LiveOrdersFragment_MembersInjector implements MembersInjector<LiveOrdersFragment> {
   public static void injectConfig(LiveOrdersFragment fragment, AnalyticsTracker analytics) {
      fragment.analytics = analytics;
   }

   public static void injectPreferences(LiveOrdersFragment fragment, Navigator appNavigator) {
      fragment.appNavigator = appNavigator;
   }

   public static void injectUtils(LiveOrdersFragment fragment, AnalyticsStrings analyticsString) {
      fragment.analyticsString = analyticsString;
   }

   public static void injectPresenter(LiveOrdersFragment fragment, LiveOrdersPresenter presenter) {
      fragment.presenter = presenter;
   }
}

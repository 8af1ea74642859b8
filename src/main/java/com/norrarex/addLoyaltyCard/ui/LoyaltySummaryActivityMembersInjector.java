/*
 * Static setters for LoyaltySummaryActivity that write a Navigator into appNavigator, an
 * AnalyticsTracker into analytics and a DispatchingAndroidInjector into injector. Each does one
 * assignment with no checks; the Navigator parameter is named appSettings but is stored in
 * appNavigator.
 */
package com.norrarex.addLoyaltyCard.ui;

import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

public abstract class LoyaltySummaryActivityMembersInjector implements MembersInjector<LoyaltySummaryActivity> {
  public static void injectAppSettings(LoyaltySummaryActivity instance, Navigator appSettings) {
    instance.appNavigator = appSettings;
  }

  public static void injectAnalyticsService(LoyaltySummaryActivity instance,
      AnalyticsTracker analyticsService) {
    instance.analytics = analyticsService;
  }

  public static void injectDispatchingInjector(LoyaltySummaryActivity instance,
      DispatchingAndroidInjector<Object> dispatchingInjector) {
    instance.injector = dispatchingInjector;
  }
}

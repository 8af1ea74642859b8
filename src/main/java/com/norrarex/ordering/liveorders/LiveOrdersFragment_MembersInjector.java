/*
 * Fills a LiveOrdersFragment's four injectable fields from the providers it was built with.
 * injectMembers asks each provider once per call and assigns the values in a fixed order. The
 * static helpers let each field be set on its own.
 */
package com.norrarex.ordering.liveorders;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LiveOrdersFragment_MembersInjector implements MembersInjector<LiveOrdersFragment> {
   private final Provider<AnalyticsTracker> analyticsProvider;

   private final Provider<Navigator> appNavigatorProvider;

   private final Provider<AnalyticsStrings> analyticsStringProvider;

   private final Provider<LiveOrdersPresenter> presenterProvider;

   /**
    * Keeps providers rather than values, so nothing is resolved until injectMembers runs.
    */
   public LiveOrdersFragment_MembersInjector(Provider<AnalyticsTracker> analyticsProvider,
         Provider<Navigator> appNavigatorProvider, Provider<AnalyticsStrings> analyticsStringProvider,
         Provider<LiveOrdersPresenter> presenterProvider) {
      this.analyticsProvider = analyticsProvider;
      this.appNavigatorProvider = appNavigatorProvider;
      this.analyticsStringProvider = analyticsStringProvider;
      this.presenterProvider = presenterProvider;
   }

   @Override
   public void injectMembers(LiveOrdersFragment instance) {
      // injectConfig assigns analytics, injectPreferences assigns appNavigator and injectUtils
      // assigns analyticsString.
      injectConfig(instance, analyticsProvider.get());
      injectPreferences(instance, appNavigatorProvider.get());
      injectUtils(instance, analyticsStringProvider.get());
      injectPresenter(instance, presenterProvider.get());
   }

   public static void injectConfig(LiveOrdersFragment fragment, AnalyticsTracker analytics) {
      // Writes the field directly, so these fragment fields must stay visible to this package.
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

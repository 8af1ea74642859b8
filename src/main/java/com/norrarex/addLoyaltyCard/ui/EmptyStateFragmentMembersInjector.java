/*
 * Static setters that write each injected dependency into the matching public field of
 * LoyaltyEmptyStateFragment. Each method does a single assignment with no checks, so whatever
 * value the caller passes, null included, is what the fragment reads later.
 */
package com.norrarex.addLoyaltyCard.ui;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.MembersInjector;

public abstract class EmptyStateFragmentMembersInjector implements MembersInjector<LoyaltyEmptyStateFragment> {
  public static void injectLoyaltySummaryInterface(LoyaltyEmptyStateFragment instance,
      LoyaltySummaryListener loyaltySummaryInterface) {
    instance.loyaltySummaryInterface = loyaltySummaryInterface;
  }

  public static void injectAnalyticsStrings(LoyaltyEmptyStateFragment instance,
      AnalyticsStrings analyticsStrings) {
    instance.analyticsStrings = analyticsStrings;
  }

  public static void injectAnalyticsService(LoyaltyEmptyStateFragment instance,
      AnalyticsTracker analyticsService) {
    instance.analyticsService = analyticsService;
  }
}

/*
 * Static helper that builds the tab tracker through BottomNavModule from the analytics tracker,
 * the config service and the string source. It throws if the module yields null, so callers never
 * get a missing tracker.
 */
package com.norrarex.bottomnavigation;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class BottomNavTrackerFactory implements Factory<BottomNavTrackingActions> {
    public static BottomNavTrackingActions provideBottomNavTracker(BottomNavModule bottomNavModule, AnalyticsTracker analyticsTracker, AppConfigService appConfigService, AnalyticsStrings analyticsStrings) {
        BottomNavTrackingActions provideBottomNavTracker = bottomNavModule.provideBottomNavTracker(analyticsTracker, appConfigService, analyticsStrings);
        Preconditions.checkNotNull(provideBottomNavTracker);
        return provideBottomNavTracker;
    }
}

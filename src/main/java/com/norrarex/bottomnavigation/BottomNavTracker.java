/*
 * Logs one analytics message per bottom-navigation tab tap, taking the event text from
 * AnalyticsStrings and sending it through AnalyticsTracker.
 */
package com.norrarex.bottomnavigation;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class BottomNavTracker implements BottomNavTrackingActions {
    private final AnalyticsStrings analyticsStringValue;
    private final AnalyticsTracker analytics;
    private final AppConfigService appConfigService;

    @Inject
    public BottomNavTracker(AnalyticsTracker analyticsTracker, AppConfigService appConfigService, AnalyticsStrings analyticsStrings) {
        // All three collaborators are required; a null one makes construction fail at once.
        Intrinsics.checkNotNullParameter(analyticsTracker, "analytics");
        Intrinsics.checkNotNullParameter(appConfigService, "appConfigService");
        Intrinsics.checkNotNullParameter(analyticsStrings, "analyticsStringValue");
        this.analytics = analyticsTracker;
        this.appConfigService = appConfigService;
        this.analyticsStringValue = analyticsStrings;
    }

    @Override
    public void trackHomeTab() {
        this.analytics.logMessage(this.analyticsStringValue.getAnalyticsBottomNavHome());
    }

    @Override
    public void trackOffersTab() {
        // The offers tab logs the settings string, and the account tab below logs the activity
        // string; the tab names and the string names differ.
        this.analytics.logMessage(this.analyticsStringValue.getAnalyticsBottomNavSettings());
    }

    @Override
    public void trackScanTab() {
        // The flag is read on every call, so a config change switches between the places event and
        // the stores event without rebuilding the tracker.
        if (this.appConfigService.isPlacesTabEnabled()) {
            this.analytics.logMessage(this.analyticsStringValue.getAnalyticsBottomNavPlaces());
        } else {
            this.analytics.logMessage(this.analyticsStringValue.getAnalyticsBottomNavStores());
        }
    }

    @Override
    public void trackRewardsTab() {
        // The rewards tab logs the wallet string.
        this.analytics.logMessage(this.analyticsStringValue.getAnalyticsBottomNavWallet());
    }

    @Override
    public void trackAccountTab() {
        this.analytics.logMessage(this.analyticsStringValue.getAnalyticsBottomNavActivity());
    }
}

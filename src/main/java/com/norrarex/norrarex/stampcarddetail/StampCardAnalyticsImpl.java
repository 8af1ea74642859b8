/*
 * Sends the stamp card detail analytics event through AnalyticsTracker, using the event name from
 * AnalyticsStrings and the retailer id as the value; both collaborators come from the injector.
 */
package com.norrarex.norrarex.stampcarddetail;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import javax.inject.Inject;

public final class StampCardAnalyticsImpl implements StampCardAnalytics {

    private final AnalyticsTracker analyticsService;
    private final AnalyticsStrings analyticsStringValue;

    @Inject
    public StampCardAnalyticsImpl(AnalyticsTracker analyticsService, AnalyticsStrings analyticsStringValue) {
        // Fails fast with an exception naming the parameter if the injector supplies null.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsService, "analyticsService");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(analyticsStringValue, "analyticsStringValue");
        this.analyticsService = analyticsService;
        this.analyticsStringValue = analyticsStringValue;
    }

    @Override
    public void trackRetailerView(long retailerId) {
        analyticsService.logNameEvent(analyticsStringValue.getAnalyticsStampCardDetail(), retailerId);
    }
}

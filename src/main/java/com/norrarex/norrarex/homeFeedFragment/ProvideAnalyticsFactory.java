package com.norrarex.norrarex.homeFeedFragment;

import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.retailer.AnalyticsLabels;
import com.norrarex.norrarex.retailer.RetailerEvents;

import dagger.internal.Factory;

public abstract class ProvideAnalyticsFactory implements Factory<RetailerEvents> {

    /**
     * Builds a new RetailerAnalyticsTracker on each call and passes it through dagger.internal.Preconditions.e. The
     * tracker and labels come from the caller.
     */
    public static RetailerEvents provideAnalytics(HomeFeedProvidesModule module, AnalyticsTracker analyticsTracker, AnalyticsLabels analyticsLabels) {

        RetailerEvents events = module.provideAnalytics(analyticsTracker, analyticsLabels);
        dagger.internal.Preconditions.checkNotNull(events);

        return events;
    }
}

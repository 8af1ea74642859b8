/*
 * Dagger factory helper that builds RetailerEvents through RetailerModule from the shared
 * AnalyticsTracker and the retailer labels, and throws NullPointerException if the module returns
 * null.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class RetailerAnalyticsFactory implements Factory<RetailerEvents>{
    public static RetailerEvents provide(RetailerModule retailerModule, AnalyticsTracker analytics, AnalyticsLabels retailerAnalyticsValues){
        return Preconditions.checkNotNullFromProvides(
                retailerModule.provideAnalytics(analytics, retailerAnalyticsValues));
    };
}

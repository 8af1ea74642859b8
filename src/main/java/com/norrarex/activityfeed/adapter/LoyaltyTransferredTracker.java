/*
 * A singleton Kotlin one-argument function that logs a "Loyalty Transferred" title view on the
 * AnalyticsTracker it is given; invoke forwards to track and returns Unit.
 */
package com.norrarex.activityfeed.adapter;

import com.norrarex.norrarex.analytics.AnalyticsTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class LoyaltyTransferredTracker extends Lambda<Unit> implements Function1<AnalyticsTracker, Unit> {
    public static final LoyaltyTransferredTracker INSTANCE = new LoyaltyTransferredTracker();

    LoyaltyTransferredTracker() {
        // The arity 1 given to Lambda matches the single AnalyticsTracker parameter of invoke.
        super(1);
    }

    public final void track(AnalyticsTracker analytics) {
        analytics.logTitleViewed("Loyalty Transferred");
    }

    @Override
    public Unit invoke(AnalyticsTracker analytics) {
        track(analytics);
        return Unit.INSTANCE;
    }
}

package com.norrarex.activityfeed.events;

import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload;
import com.norrarex.lib.io.model.yoyo.PurchasedPayload;
import com.norrarex.lib.io.model.yoyo.ReversedPayload;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

/**
 * Operations the feed can ask its view to perform.
 */
public interface FeedView {

    void showUnreadCount(int unreadCount);

    void showPurchasedBasket(PurchasedPayload purchasedPayload);

    void showReversedBasket(ReversedPayload reversedPayload);

    void showEarnedPrize(EarnedPrizePayload earnedPrizePayload);

    /**
     * Takes a callback that receives an AnalyticsTracker; the implementation supplies the tracker.
     */
    void withAnalytics(Function1<? super AnalyticsTracker, Unit> callback);
}

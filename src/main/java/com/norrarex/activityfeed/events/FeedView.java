/*
 * Display contract a feed screen implements. It receives the unread count and the purchased,
 * reversed or earned-prize payloads to render, and it passes an AnalyticsTracker to callbacks
 * given to withAnalytics. The default voucher handler opens the detail screen only when the
 * implementer is a Fragment; any other implementer does nothing unless it overrides the method.
 */
package com.norrarex.activityfeed.events;

import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload;
import com.norrarex.lib.io.model.yoyo.PurchasedPayload;
import com.norrarex.lib.io.model.yoyo.ReversedPayload;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public interface FeedView {

    void showUnreadCount(int unreadCount);

    void showPurchasedBasket(PurchasedPayload purchasedPayload);

    void showReversedBasket(ReversedPayload reversedPayload);

    void showEarnedPrize(EarnedPrizePayload earnedPrizePayload);

    void withAnalytics(Function1<? super AnalyticsTracker, Unit> callback);

    /**
     * An earned or received voucher's row was tapped: the feed screens (fragments) open that
     * voucher's detail by its id, as Navigator.navigateToVoucherDetails does.
     */
    default void onVoucherClicked(int voucherId) {
        if (this instanceof androidx.fragment.app.Fragment) {
            androidx.fragment.app.Fragment fragment = (androidx.fragment.app.Fragment) this;
            // The target activity is named by a string, and the int id is widened to long for the
            // extra, so the receiver must read it as a long.
            fragment.startActivity(new android.content.Intent()
                    .setClassName(fragment.requireContext(), "com.norrarex.norrarex.retailerVouchers.ui.DetailedVoucherAlligatorActivity")
                    .putExtra("basket_voucher_id_extra", (long) voucherId));
        }
    }
}

/*
 * Binds a retailer loyalty summary card held in a RetailerStatsView. Every callback first hands
 * this binder and its arguments to FeedView.FeedViewDefaults. Only onRetailerLoyaltyStats goes
 * further: it copies the retailer name and the points, vouchers and stamps counts onto the view,
 * then reveals it. The view passed to the constructor is the binder's only state, and every
 * binding writes to it.
 */
package com.norrarex.activityfeed.itembinding;

import com.norrarex.activityfeed.view.FeedView;
import com.norrarex.activityfeed.events.DateHeader;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload;
import com.norrarex.lib.io.model.yoyo.EarnedVoucherPayload;
import com.norrarex.lib.io.model.yoyo.Payload;
import com.norrarex.lib.io.model.yoyo.QualifiedEntryPayload;
import com.norrarex.lib.io.model.yoyo.ReferralPayload;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload;
import com.norrarex.lib.io.model.yoyo.SharedVoucherPayload;
import com.norrarex.lib.io.model.yoyo.TriggeredPayload;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class RetailerStatsBinder implements FeedView {
    /**
     * Receives every write this binder makes; it is set once in the constructor and never
     * replaced.
     */
    private final RetailerStatsView view;

    public RetailerStatsBinder(@NotNull RetailerStatsView view) {
        this.view = view;
    }

    /**
     * This override and the others that make a single call only forward to the defaults, with this
     * binder as the first argument, and add no binding of their own.
     */
    @Override public void onQualifiedEntry(@NotNull QualifiedEntryPayload qualifiedEntryPayload, @Nullable CompetitionEntry competitionEntry) {
        FeedView.FeedViewDefaults.onQualifiedEntry(this, qualifiedEntryPayload, competitionEntry);
    }

    @Override public void onTriggered(@NotNull TriggeredPayload triggeredPayload) {
        FeedView.FeedViewDefaults.onTriggered(this, triggeredPayload);
    }

    /**
     * A null payload still reaches the defaults but then leaves the view as it was, with no title,
     * no summary and no showContent call.
     */
    @Override public void onRetailerLoyaltyStats(@Nullable RetailerLoyaltyStatsPayload retailerLoyaltyStatsPayload) {
        FeedView.FeedViewDefaults.onRetailerLoyaltyStats(this, retailerLoyaltyStatsPayload);

        if (retailerLoyaltyStatsPayload != null) {
            view.setTitle(retailerLoyaltyStatsPayload.getRetailerName());
            // The three counts go to the view exactly as the payload returns them, in the order
            // points, vouchers, stamps.
            view.setSummary(retailerLoyaltyStatsPayload.getPoints(), retailerLoyaltyStatsPayload.getVouchers(), retailerLoyaltyStatsPayload.getStamps());
            // This comes after the title and summary are set, so the card is revealed only once
            // both are filled.
            view.showContent();
        }
    }

    @Override public void onReferral(@NotNull ReferralPayload referralPayload, @Nullable Boolean isMemberInvite, @Nullable Boolean isFriendInvite) {
        FeedView.FeedViewDefaults.onReferral(this, referralPayload, isMemberInvite, isFriendInvite);
    }

    @Override public void onPayload(@NotNull Payload payload) {
        FeedView.FeedViewDefaults.onPayload(this, payload);
    }

    @Override public void onDateHeader(@NotNull DateHeader dateHeader) {
        FeedView.FeedViewDefaults.onDateHeader(this, dateHeader);
    }

    @Override public void onEarnedVoucher(@NotNull EarnedVoucherPayload earnedVoucherPayload) {
        FeedView.FeedViewDefaults.onEarnedVoucher(this, earnedVoucherPayload);
    }

    @Override public void onEarnedPrize(@NotNull EarnedPrizePayload earnedPrizePayload) {
        FeedView.FeedViewDefaults.onEarnedPrize(this, earnedPrizePayload);
    }

    @Override public void onSharedVoucher(@NotNull SharedVoucherPayload sharedVoucherPayload, @Nullable Boolean isReceived) {
        FeedView.FeedViewDefaults.onSharedVoucher(this, sharedVoucherPayload, isReceived);
    }
}

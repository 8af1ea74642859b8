/*
 * Binds a date header row of the activity feed: onDateHeader turns the header's creation date into
 * display text and hands it to the DateHeaderView given at construction. Every other FeedView
 * callback forwards to the empty FeedViewDefaults methods and so changes nothing on the view. The
 * presenter keeps no state besides that view reference.
 */
package com.norrarex.activityfeed.itembinding;

import com.norrarex.activityfeed.view.DateHeaderView;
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
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Date;

public final class FeedViewPresenter implements FeedView {

    /**
     * This view type offers only setDateText, so a date string is all this presenter can show.
     */
    private final DateHeaderView view;

    public FeedViewPresenter(DateHeaderView viewHolderView) {
        this.view = viewHolderView;
    }

    @Override
    public void onQualifiedEntry(
            @NotNull QualifiedEntryPayload qualifiedEntryPayload,
            @Nullable CompetitionEntry competitionEntry) {
        FeedView.FeedViewDefaults.onQualifiedEntry(this, qualifiedEntryPayload, competitionEntry);
    }

    @Override
    public void onTriggered(@NotNull TriggeredPayload triggeredPayload) {
        FeedView.FeedViewDefaults.onTriggered(this, triggeredPayload);
    }

    @Override
    public void onRetailerLoyaltyStats(@Nullable RetailerLoyaltyStatsPayload retailerLoyaltyStatsPayload) {
        FeedView.FeedViewDefaults.onRetailerLoyaltyStats(this, retailerLoyaltyStatsPayload);
    }

    @Override
    public void onReferral(
            @NotNull ReferralPayload referralPayload,
            @Nullable Boolean showRef,
            @Nullable Boolean showDateSeparator) {
        FeedView.FeedViewDefaults.onReferral(this, referralPayload, showRef, showDateSeparator);
    }

    @Override
    public void onPayload(@NotNull Payload payload) {
        FeedView.FeedViewDefaults.onPayload(this, payload);
    }

    @Override
    public void onDateHeader(@NotNull DateHeader dateHeader) {
        // The default is empty; the date binding below is the only work done here.
        FeedView.FeedViewDefaults.onDateHeader(this, dateHeader);

        Date createdAt = dateHeader.getCreatedAt();
        // Two null cases are covered: a missing createdAt skips formatting, and a null result from
        // toPrettyDateString is caught too. Either way the literal "Unknown" is shown, so
        // setDateText never receives null.
        String prettyDate = createdAt != null ? DateUtilsKt.toPrettyDateString(createdAt) : null;
        view.setDateText(prettyDate != null ? prettyDate : "Unknown");
    }

    @Override
    public void onEarnedVoucher(@NotNull EarnedVoucherPayload earnedVoucherPayload) {
        // An earned voucher sent to this presenter leaves the date header untouched;
        // EarnedItemPresenter is the one that renders it.
        FeedView.FeedViewDefaults.onEarnedVoucher(this, earnedVoucherPayload);
    }

    @Override
    public void onEarnedPrize(@NotNull EarnedPrizePayload earnedPrizePayload) {
        FeedView.FeedViewDefaults.onEarnedPrize(this, earnedPrizePayload);
    }

    @Override
    public void onSharedVoucher(
            @NotNull SharedVoucherPayload sharedVoucherPayload,
            @Nullable Boolean showDateSeparator) {
        FeedView.FeedViewDefaults.onSharedVoucher(this, sharedVoucherPayload, showDateSeparator);
    }
}

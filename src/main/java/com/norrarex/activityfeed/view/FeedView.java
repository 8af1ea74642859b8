/*
 * Defines the callbacks a feed row presenter receives, one per kind of feed event, and extends
 * Clearable. FeedViewDefaults gives each callback a static body that takes the presenter as $this.
 * Both presenters call the matching default as the first statement of every override and add their
 * own view work after it, so anything placed in a default runs for both before their own binding.
 */
package com.norrarex.activityfeed.view;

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
import com.norrarex.norrarex.viewholders.Clearable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FeedView extends Clearable {

    /**
     * competitionEntry may be null; the payload is not annotated here, while the implementations
     * mark it NotNull.
     */
    void onQualifiedEntry(
            QualifiedEntryPayload qualifiedEntryPayload,
            @Nullable CompetitionEntry competitionEntry);

    void onTriggered(TriggeredPayload triggeredPayload);

    /**
     * The only callback whose payload argument itself is nullable.
     */
    void onRetailerLoyaltyStats(@Nullable RetailerLoyaltyStatsPayload retailerLoyaltyStatsPayload);

    /**
     * Both flags are boxed Booleans, so null is a third possible value; the implementations
     * annotate them Nullable.
     */
    void onReferral(ReferralPayload referralPayload, Boolean showRef, Boolean showDateSeparator);

    void onPayload(Payload payload);

    void onDateHeader(DateHeader dateHeader);

    void onEarnedVoucher(EarnedVoucherPayload earnedVoucherPayload);

    void onEarnedPrize(EarnedPrizePayload earnedPrizePayload);

    void onSharedVoucher(SharedVoucherPayload sharedVoucherPayload,
            @Nullable Boolean showDateSeparator);

    // No-op default implementations that the presenters delegate to.
    final class FeedViewDefaults {

        /**
         * $this is the calling presenter; these bodies ignore it and all other parameters.
         */
        public static void onQualifiedEntry(
                FeedView $this,
                @NotNull QualifiedEntryPayload qualifiedEntryPayload,
                @Nullable CompetitionEntry competitionEntry) {
        }

        public static void onTriggered(FeedView $this,
                @NotNull TriggeredPayload triggeredPayload) {
        }

        public static void onRetailerLoyaltyStats(FeedView $this,
                @Nullable RetailerLoyaltyStatsPayload retailerLoyaltyStatsPayload) {
        }

        public static void onReferral(FeedView $this,
                @NotNull ReferralPayload referralPayload,
                @Nullable Boolean showRef,
                @Nullable Boolean showDateSeparator) {
        }

        public static void onPayload(FeedView $this, @NotNull Payload payload) {
        }

        public static void onDateHeader(FeedView $this, @NotNull DateHeader dateHeader) {
        }

        public static void onEarnedVoucher(FeedView $this,
                @NotNull EarnedVoucherPayload earnedVoucherPayload) {
        }

        public static void onEarnedPrize(FeedView $this,
                @NotNull EarnedPrizePayload earnedPrizePayload) {
        }

        public static void onSharedVoucher(FeedView $this,
                @NotNull SharedVoucherPayload sharedVoucherPayload,
                @Nullable Boolean showDateSeparator) {
        }
    }
}

/*
 * Binds a shared-voucher activity into a TriggeredActivityViewHolder, choosing a received or a
 * sent layout. onSharedVoucher forwards to FeedView.FeedViewDefaults, wires the voucher click and
 * sets the card background. It then branches on isReceived to pick the title, icon and subtitle
 * resources, and applySenderName sets the title by brand. The other callbacks only forward to the
 * defaults.
 */
package com.norrarex.activityfeed.itembinding;

import com.norrarex.activityfeed.adapter.TriggeredActivityViewHolder;
import com.norrarex.activityfeed.R;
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
import com.norrarex.norrarex.brand.CafeBrand;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SharedVoucherBinder implements FeedView {
    private final TriggeredActivityViewHolder view;
    private final com.norrarex.activityfeed.events.FeedView listener;

    public SharedVoucherBinder(@NotNull TriggeredActivityViewHolder view, @NotNull com.norrarex.activityfeed.events.FeedView listener) {
        this.view = view;
        this.listener = listener;
    }

    /**
     * The four branches reduce to setTitleText(isYoyo ? senderName : null, isReceived): the
     * isReceived flag is passed straight through. For the Yoyo brand the text is senderName, with
     * null passed on as null; for any other brand the text is always null. Callers pass the
     * payload's retailer name as senderName.
     */
    private final void applySenderName(boolean isReceived, String senderName) {
        if(isReceived) {
            if(CafeBrand.Companion.isYoyo()) {
                if(senderName == null) {
                    view.setTitleText(null, true);
                } else {
                    view.setTitleText(senderName, true);
                }
            } else {
                view.setTitleText(null, true);
            }
        } else {
            if(CafeBrand.Companion.isYoyo()) {
                if(senderName == null) {
                    view.setTitleText(null, false);
                } else {
                    view.setTitleText(senderName, false);
                }
            } else {
                view.setTitleText(null, false);
            }
        }
    }

    /**
     * Like the other forwarding overrides here, this only delegates to the defaults with this
     * binder as the first argument.
     */
    @Override public void onQualifiedEntry(@NotNull QualifiedEntryPayload qualifiedEntryPayload, @Nullable CompetitionEntry competitionEntry) {
        FeedView.FeedViewDefaults.onQualifiedEntry(this, qualifiedEntryPayload, competitionEntry);
    }

    @Override public void onTriggered(@NotNull TriggeredPayload triggeredPayload) {
        FeedView.FeedViewDefaults.onTriggered(this, triggeredPayload);
    }

    @Override public void onRetailerLoyaltyStats(@Nullable RetailerLoyaltyStatsPayload retailerLoyaltyStatsPayload) {
        FeedView.FeedViewDefaults.onRetailerLoyaltyStats(this, retailerLoyaltyStatsPayload);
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
        // The defaults run first, then the click wiring and background run for both the received
        // and the sent layouts.
        FeedView.FeedViewDefaults.onSharedVoucher(this, sharedVoucherPayload, isReceived);

        // The click binding gets the raw isReceived, null included, whereas the branch below turns
        // null into false.
        view.bindVoucherClick(isReceived, sharedVoucherPayload);
        view.setBackgroundColor(R.drawable.ic_activityfeed_card_background_342dp);

        // A null isReceived counts as sent. For example, null or FALSE gets the sent icon and a
        // single subtitle string, while TRUE gets the received icon with a main string and a
        // substring.
        if (isReceived != null ? isReceived.booleanValue() : false) {
            // The explicit true here matches the branch taken, so the title flag and the icon
            // always agree.
            applySenderName(true,sharedVoucherPayload.getRetailerName());
            view.setIcon(R.drawable.ic_activityfeed_received_voucher_50dp);
            view.setSubtitleCount(R.string.voucher_received_friend, R.string.voucher_received_friend_substring);
        } else {
            applySenderName(false,sharedVoucherPayload.getRetailerName());
            view.setIcon(R.drawable.ic_activityfeed_voucher_sent_50dp);
            // The sent layout has no substring resource, so null goes in its place.
            view.setSubtitleCount(R.string.voucher_sent_friend, null);
        }
    }

}

/*
 * Binds a referral feed item into a ReferralItemView. onReferral first forwards to
 * FeedViewDefaults, then sets the title by brand retailer-name visibility, a fixed reward icon and
 * the card background, and finally hands the payload and share state to showReferral. The other
 * FeedView callbacks only forward to FeedViewDefaults. The constructor also stores an events
 * FeedView listener alongside the view.
 */
package com.norrarex.activityfeed.itembinding;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.view.FeedView;
import com.norrarex.activityfeed.view.FeedView.FeedViewDefaults;
import com.norrarex.activityfeed.view.ReferralItemView;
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

public final class ReferralBinder implements FeedView {

    /**
     * The target of every bind call in onReferral.
     */
    private final ReferralItemView view;
    private final com.norrarex.activityfeed.events.FeedView listener;

    public ReferralBinder(ReferralItemView referralItemView, com.norrarex.activityfeed.events.FeedView feedViewListener) {
        this.view = referralItemView;
        this.listener = feedViewListener;
    }

    @Override
    public void onQualifiedEntry(QualifiedEntryPayload qualifiedEntryPayload, CompetitionEntry competitionEntry) {
        FeedViewDefaults.onQualifiedEntry(this, qualifiedEntryPayload, competitionEntry);
    }

    @Override
    public void onTriggered(TriggeredPayload triggeredPayload) {
        FeedViewDefaults.onTriggered(this, triggeredPayload);
    }

    @Override
    public void onRetailerLoyaltyStats(RetailerLoyaltyStatsPayload retailerLoyaltyStatsPayload) {
        FeedViewDefaults.onRetailerLoyaltyStats(this, retailerLoyaltyStatsPayload);
    }

    /**
     * The isRegistered flag goes only to FeedViewDefaults. hasShared is passed to showReferral as
     * the same Boolean object, null included.
     */
    @Override
    public void onReferral(ReferralPayload referralPayload, Boolean hasShared, Boolean isRegistered) {
        FeedViewDefaults.onReferral(this, referralPayload, hasShared, isRegistered);
        boolean isRetailerNameVisible = CafeBrand.Companion.isRetailerNameVisible();
        if (isRetailerNameVisible) {
            String retailerName = referralPayload.getRetailerName();
            // When names are visible, a null retailer name keeps the current title. When names are
            // hidden, the title is set to null.
            if (retailerName != null) {
                view.setTitle(retailerName);
            }
        } else {
            view.setTitle(null);
        }
        // Every referral uses the same reward icon and card background, whatever the payload
        // contains.
        view.setIcon(R.drawable.ic_activityfeed_reward_50dp);
        view.setBackground(R.drawable.ic_activityfeed_card_background_342dp);
        // Called last, after the title, icon and background have been set.
        view.showReferral(referralPayload, hasShared);
    }

    @Override
    public void onPayload(Payload payload) {
        FeedViewDefaults.onPayload(this, payload);
    }

    @Override
    public void onDateHeader(DateHeader dateHeader) {
        FeedViewDefaults.onDateHeader(this, dateHeader);
    }

    @Override
    public void onEarnedVoucher(EarnedVoucherPayload earnedVoucherPayload) {
        FeedViewDefaults.onEarnedVoucher(this, earnedVoucherPayload);
    }

    @Override
    public void onEarnedPrize(EarnedPrizePayload earnedPrizePayload) {
        FeedViewDefaults.onEarnedPrize(this, earnedPrizePayload);
    }

    @Override
    public void onSharedVoucher(SharedVoucherPayload sharedVoucherPayload, Boolean accepted) {
        FeedViewDefaults.onSharedVoucher(this, sharedVoucherPayload, accepted);
    }
}

/*
 * Binds an earned-prize feed item into a PrizeItemView. onEarnedPrize sets the title according to
 * brand retailer-name visibility. It then sets the competition-type icon, the prize-name subtitle
 * and the card background. Last, a switch on the prize type calls one of three private helpers,
 * and each helper forwards the payload with a fixed label. The other FeedView callbacks only
 * forward to FeedViewDefaults.
 */
package com.norrarex.activityfeed.itembinding;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.view.FeedView;
import com.norrarex.activityfeed.view.FeedView.FeedViewDefaults;
import com.norrarex.activityfeed.view.PrizeItemView;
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
import com.norrarex.norrarex.utils.CompetitionType;
import com.norrarex.norrarex.utils.CompetitionTypes;

public final class EarnedPrizeBinder implements FeedView {

    /**
     * The target of every bind call; the binder holds no other state.
     */
    private final PrizeItemView view;

    public EarnedPrizeBinder(PrizeItemView prizeItemView) {
        this.view = prizeItemView;
    }

    /**
     * The stamp and voucher helpers both call showPrizeLink and differ only in their label. The
     * third-party helper calls showPrizeAction instead.
     */
    private final void showStampPrize(EarnedPrizePayload earnedPrizePayload) {
        view.showPrizeLink(earnedPrizePayload, "Prize Stamp");
    }

    private final void showThirdPartyPrize(EarnedPrizePayload earnedPrizePayload) {
        view.showPrizeAction(earnedPrizePayload, "Prize Third Party");
    }

    private final void showVoucherPrize(EarnedPrizePayload earnedPrizePayload) {
        view.showPrizeLink(earnedPrizePayload, "Prize Voucher");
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

    @Override
    public void onReferral(ReferralPayload referralPayload, Boolean hasShared, Boolean isRegistered) {
        FeedViewDefaults.onReferral(this, referralPayload, hasShared, isRegistered);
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

    /**
     * FeedViewDefaults is called first, then every field below is set from the payload.
     */
    @Override
    public void onEarnedPrize(EarnedPrizePayload earnedPrizePayload) {
        FeedViewDefaults.onEarnedPrize(this, earnedPrizePayload);
        String competitionType = earnedPrizePayload.getCompetitionType();
        // A null competition type resolves as an empty string, so the icon lookup always has a
        // type.
        CompetitionType compType = CompetitionTypes.resolve(competitionType == null ? "" : competitionType);
        boolean isRetailerNameVisible = CafeBrand.Companion.isRetailerNameVisible();
        if (isRetailerNameVisible) {
            String retailerName = earnedPrizePayload.getRetailerName();
            // When names are visible, a null retailer name leaves the existing title in place
            // rather than clearing it. When names are hidden, the title is explicitly set to null.
            if (retailerName != null) {
                view.setTitle(retailerName);
            }
            // The prize name is set here and again after the icon. The overall result is that the
            // subtitle shows the prize name whenever one is present, whatever the visibility
            // setting.
            String prizeName = earnedPrizePayload.getPrizeName();
            if (prizeName != null) {
                view.showSubtitle(prizeName);
            }
        } else {
            view.setTitle(null);
        }
        view.setIcon(compType.getIconRes());
        // A null prize name leaves the subtitle as it was.
        String prizeName2 = earnedPrizePayload.getPrizeName();
        if (prizeName2 != null) {
            view.showSubtitle(prizeName2);
        }
        view.setBackground(R.drawable.ic_activityfeed_card_background_342dp);

        // The prize type decides whether the item gets a link, an action, or neither.
        EarnedPrizePayload.PrizeType prizeType = earnedPrizePayload.getPrizeType();
        switch (prizeType) {
            // Third-party prizes get an action (the feed opens PrizeActivity, which shows a
            // third-party prize), while stamp and voucher prizes get a link that records the tap.
            // The label passed with each call tells the three apart.
            case THIRD_PARTY:
                showThirdPartyPrize(earnedPrizePayload);
                break;
            case VOUCHERS:
                showVoucherPrize(earnedPrizePayload);
                break;
            case STAMPS:
                showStampPrize(earnedPrizePayload);
                break;
            // Any other prize type gets neither a link nor an action, but the title, icon,
            // subtitle and background set above still apply.
            default:
                break;
        }
    }

    @Override
    public void onSharedVoucher(SharedVoucherPayload sharedVoucherPayload, Boolean accepted) {
        FeedViewDefaults.onSharedVoucher(this, sharedVoucherPayload, accepted);
    }
}

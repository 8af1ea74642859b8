/*
 * Binds a triggered reward activity into a TriggeredItemView. onTriggered forwards to
 * FeedView.FeedViewDefaults and picks a title by brand: the retailer name for the Yoyo brand,
 * otherwise the announcement title or its name. When a rule feedback message is present it becomes
 * the subtitle. Finally the reward icon and card background are set and the payload goes to
 * showTriggered. All other callbacks only forward to the defaults.
 */
package com.norrarex.activityfeed.itembinding;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.view.FeedView;
import com.norrarex.activityfeed.view.TriggeredItemView;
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

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TriggeredBinder implements FeedView {

    private final TriggeredItemView view;

    public TriggeredBinder(@NotNull TriggeredItemView view) {
        this.view = view;
    }

    /**
     * Like the other single-line overrides, this only delegates to the defaults with this binder.
     */
    @Override public void onQualifiedEntry(@NotNull QualifiedEntryPayload qualifiedEntryPayload, @Nullable CompetitionEntry competitionEntry) {
        FeedView.FeedViewDefaults.onQualifiedEntry(this, qualifiedEntryPayload, competitionEntry);
    }

    @Override public void onTriggered(@NotNull TriggeredPayload triggeredPayload) {
        FeedView.FeedViewDefaults.onTriggered(this, triggeredPayload);
        // Under the Yoyo brand a null retailer name leaves the title untouched, whereas the other
        // branch always writes a title, possibly null.
        if (CafeBrand.Companion.isYoyo()) {
            if(triggeredPayload.getRetailerName() != null) {
                view.setTitle(triggeredPayload.getRetailerName());
            }
        } else {
            // Title falls back from the announcement title to its name, or null when both are blank
            String str = null;
            // This is false only when the title and the name are both null or blank; for example,
            // a null title and a name of "  " fall to the final else and clear the title.
            if (!((triggeredPayload.getAnnouncementTitle() == null || StringsKt.isBlank(triggeredPayload.getAnnouncementTitle())) ? (triggeredPayload.getAnnouncementName() == null || StringsKt.isBlank(triggeredPayload.getAnnouncementName())) : false)) {
                // A non-blank title wins even when a name is also present.
                if (!((triggeredPayload.getAnnouncementTitle() == null || StringsKt.isBlank(triggeredPayload.getAnnouncementTitle())) ? true : false)) {
                    view.setTitle(triggeredPayload.getAnnouncementTitle());
                } else {
                    // This test always passes here, because the title is blank and the outer check
                    // ruled out a blank name. For example, a title of "" and a name of "Spring
                    // treat" sets "Spring treat".
                    if (!(triggeredPayload.getAnnouncementName() == null || StringsKt.isBlank(triggeredPayload.getAnnouncementName()))) {
                        str = triggeredPayload.getAnnouncementName();
                    }
                    view.setTitle(str);
                }
            } else {
                view.setTitle(null);
            }
        }
        // Only null is checked, so a blank message is still shown as the subtitle.
        String feedbackMessage = triggeredPayload.getRuleFeedbackMessage();
        if (feedbackMessage != null) {
            this.view.showSubtitle(feedbackMessage);
        }
        // The icon, background and showTriggered run for every triggered payload, whatever the
        // brand or title outcome.
        this.view.setIcon(R.drawable.ic_activityfeed_reward_50dp);
        this.view.setBackground(R.drawable.ic_activityfeed_card_background_342dp);
        this.view.showTriggered(triggeredPayload);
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
        FeedView.FeedViewDefaults.onSharedVoucher(this, sharedVoucherPayload, isReceived);
    }
}

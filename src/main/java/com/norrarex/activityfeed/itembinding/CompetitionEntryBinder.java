/*
 * Binds a competition-entry feed item into a CompetitionItemView, with most of the work in the
 * qualified-entry callback. That callback resolves the competition type from the payload, then
 * takes one of three routes: no entry yet, an entry in an expiring competition that has passed its
 * expiry time, or any other entry. Each route sets the message, entry count and entry content, and
 * the icon is set from the type afterwards. The other FeedView callbacks only forward to
 * FeedViewDefaults. The retailer label depends on CafeBrand's retailer-name visibility, applied
 * through applyRetailerName or directly on the expired route.
 */
package com.norrarex.activityfeed.itembinding;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.view.CompetitionItemView;
import com.norrarex.activityfeed.view.FeedView;
import com.norrarex.activityfeed.view.FeedView.FeedViewDefaults;
import com.norrarex.activityfeed.events.DateHeader;
import com.norrarex.lib.io.model.yoyo.Competition;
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

import java.util.Date;

import kotlin.text.StringsKt;

public final class CompetitionEntryBinder implements FeedView {

    /**
     * The only state the binder keeps; each callback writes straight into this view.
     */
    private final CompetitionItemView view;

    public CompetitionEntryBinder(CompetitionItemView competitionItemView) {
        this.view = competitionItemView;
    }

    /**
     * The routes do not all set the same view fields: setSubtitle is called only on the expired
     * route and showProgress only on the active-entry route. A bound view can therefore keep
     * values from an earlier bind that these calls do not cover.
     */
    @Override
    public void onQualifiedEntry(QualifiedEntryPayload qualifiedEntryPayload, CompetitionEntry competitionEntry) {
        FeedViewDefaults.onQualifiedEntry(this, qualifiedEntryPayload, competitionEntry);
        String competitionType = qualifiedEntryPayload.getCompetitionType();
        // A null competition type is passed on as an empty string, so resolve always gets a
        // non-null name.
        CompetitionType compType = CompetitionTypes.resolve(competitionType == null ? "" : competitionType);
        // A null entry means the user has qualified but has no entry record yet. The label is
        // shown with the ignoreEntry flag set and the entry count is cleared by passing null.
        if (competitionEntry == null) {
            applyRetailerName(true, qualifiedEntryPayload.getRetailerName());
            view.showMessageRes(compType.getEarnedStringRes());
            view.showQualifiedEntry(qualifiedEntryPayload);
            view.showEntryCount(null);
        } else {
            Competition competition = competitionEntry.getCompetition();
            // The match is case-sensitive because ignoreCase is false. A missing competition
            // passes null into the comparison.
            boolean isExpiringType = StringsKt.equals(competition != null ? competition.getType() : null, CompetitionType.ExpiringCompetition.INSTANCE.getName(), false);
            Date expiresAt = competitionEntry.getExpiresAt();
            // Only a non-null expiry that is strictly before the current time counts as expired,
            // so an entry with no expiry date always takes the active route.
            boolean isExpired = expiresAt != null && expiresAt.before(new Date());
            // Entries of this competition type that have expired show the expired subtitle
            if (isExpiringType && isExpired) {
                view.showMessageRes(R.string.competition_expired_activity_subtitle);
                view.showEntryCount(null);
                view.showQualifiedEntry(qualifiedEntryPayload);
                // This route sets the retailer name as the subtitle and does not call
                // applyRetailerName. No entry label is set here.
                if (CafeBrand.Companion.isRetailerNameVisible()) {
                    view.setSubtitle(qualifiedEntryPayload.getRetailerName());
                } else {
                    view.setSubtitle(null);
                }
            } else {
                // An active entry shows the entry content, a card-background drawable as the entry
                // count, and progress built from the type's unopened-prize strings and its name.
                applyRetailerName(false, qualifiedEntryPayload.getRetailerName());
                view.showCompetitionEntry(qualifiedEntryPayload, competitionEntry);
                view.showEntryCount(R.drawable.ic_activityfeed_card_background_342dp);
                view.showProgress(compType.getUnopenedPrizeRes(), compType.getUnopenedSubstringRes(), compType.getName());
            }
        }
        // This runs after all three routes, so every qualified entry gets the icon of its resolved
        // type.
        view.setIcon(compType.getIconRes());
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

    /**
     * The four branches reduce to showEntryLabel(visible ? retailerName : null, ignoreEntry). For
     * example, with names hidden and ignoreEntry true, it calls showEntryLabel(null, true). The
     * flag is passed through unchanged.
     */
    public final void applyRetailerName(boolean ignoreEntry, String retailerName) {
        if (ignoreEntry) {
            if (CafeBrand.Companion.isRetailerNameVisible()) {
                view.showEntryLabel(retailerName, true);
            } else {
                view.showEntryLabel(null, true);
            }
        } else if (CafeBrand.Companion.isRetailerNameVisible()) {
            view.showEntryLabel(retailerName, false);
        } else {
            view.showEntryLabel(null, false);
        }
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

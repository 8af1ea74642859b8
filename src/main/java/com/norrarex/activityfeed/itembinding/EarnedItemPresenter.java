/*
 * Fills a voucher row of the activity feed from an earned-voucher event, writing through the
 * VoucherItemView it is built with. Only onEarnedVoucher does work beyond its FeedViewDefaults
 * call; every other FeedView callback just forwards to the empty defaults. onEarnedVoucher sets
 * the title, icon and background first, then adds points, in-app purchase and stamp card details
 * in that order through private helpers. When CafeBrand.Companion.isYoyo() is true, the helpers
 * skip their string-resource titles and messages.
 */
package com.norrarex.activityfeed.itembinding;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.view.FeedView;
import com.norrarex.activityfeed.view.VoucherItemView;
import com.norrarex.activityfeed.events.DateHeader;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.EarnedInAppPurchase;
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

import java.util.Objects;

public final class EarnedItemPresenter implements FeedView {

    /**
     * The row view every callback writes into; the presenter keeps no other state.
     */
    private final VoucherItemView view;

    public EarnedItemPresenter(VoucherItemView viewHolderView) {
        this.view = viewHolderView;
    }

    /**
     * Reached only for the FREEBIE purchase category; when isYoyo is false it also shows the
     * freebie title and subtitle.
     */
    private void showFreebieEarned() {
        view.setIcon(R.drawable.ic_activityfeed_reward_50dp);
        if(!CafeBrand.Companion.isYoyo()) {
            view.showTitleAndSubtitle(R.string.earned_iap_freebie, R.string.earned_iap_freebie_substring);
        }
    }

    /**
     * Reached only for a "stampCard" source with a non-null voucher name; the stamp card icon
     * replaces any icon set earlier in onEarnedVoucher.
     */
    private void showStampCard(String voucherName) {
        view.setIcon(R.drawable.ic_activityfeed_stampcard);
        view.showVoucherName(voucherName);
        if(!CafeBrand.Companion.isYoyo()) {
            view.showTitleRes(R.string.earned_stampcard_title);
        }
    }

    private void showInAppPurchase(EarnedInAppPurchase inAppPurchase) {
        switch (inAppPurchase.getCategory()) {
            case BULK_BUY:
            case SINGLE_PURCHASE:
                view.setIcon(R.drawable.ic_activityfeed_iap_saved_50dp);
                if(!CafeBrand.Companion.isYoyo()) {
                    // A missing pricing counts as 0 for both amounts, so the saving branch is
                    // skipped. Example: amount 300 and original 450 give
                    // showSavingAmount(currency, 150); an amount equal to or above the original
                    // shows no saving.
                    int price = inAppPurchase.getPricing() != null ? inAppPurchase.getPricing().getAmount() : 0;
                    int originalPrice = inAppPurchase.getPricing() != null ? inAppPurchase.getPricing().getOriginalAmount() : 0;
                    if (price < originalPrice) {
                        view.showMessage(R.string.earned_iap_saving);
                        String currencySymbol = inAppPurchase.getPricing() != null ? inAppPurchase.getPricing().getCurrency() : null;
                        // When pricing exists but its currency is null, requireNonNull throws
                        // NullPointerException.
                        view.showSavingAmount(Objects.requireNonNull(currencySymbol), originalPrice - price);
                    }
                }
                break;
            case FREEBIE:
                showFreebieEarned();
                break;
            // Any other category adds nothing, so the icon set by earlier steps stays.
            default:
                break;
        }
    }

    private void showPointsEarned(int points) {
        // The points value arrives already truncated by intValue; zero or negative points add
        // nothing, not even the trophy icon.
        if (points > 0) {
            if(!CafeBrand.Companion.isYoyo()) {
                view.showMessage(R.string.earned_iap_freebie_claimed);
            }
            view.setIcon(R.drawable.ic_activityfeed_trophy_50dp);
            view.showPoints(points);
        }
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
        FeedView.FeedViewDefaults.onDateHeader(this, dateHeader);
    }

    @Override
    public void onEarnedVoucher(@NotNull EarnedVoucherPayload earnedVoucherPayload) {
        FeedView.FeedViewDefaults.onEarnedVoucher(this, earnedVoucherPayload);

        // When isYoyo is true the title becomes the retailer name, and setTitle is not called at
        // all if that name is null; other brands always get setTitle(null).
        if(CafeBrand.Companion.isYoyo()) {
            String retailerName = earnedVoucherPayload.getRetailerName();
            if (retailerName != null) {
                view.setTitle(retailerName);
            }
        } else {
            view.setTitle(null);
        }
        // Later steps may call setIcon again (trophy, purchase, reward or stamp card icon), so the
        // order of the blocks below decides which icon call is issued last.
        view.setIcon(R.drawable.ic_activityfeed_reward_50dp);
        view.setBackground(R.drawable.ic_activityfeed_card_background_342dp);

        view.showVoucher(earnedVoucherPayload);

        // Unlike the helpers, this title and subtitle is not gated on the brand; it applies
        // whenever a voucher name exists.
        if (earnedVoucherPayload.getVoucherName() != null) {
            view.showTitleAndSubtitle(R.string.earned_iap_voucher, R.string.earned_iap_voucher_substring);
        }

        Number points = earnedVoucherPayload.getPoints();
        if (points != null) {
            showPointsEarned(points.intValue());
        }

        EarnedInAppPurchase inAppPurchase = earnedVoucherPayload.getInAppPurchase();
        if (inAppPurchase != null) {
            showInAppPurchase(inAppPurchase);
        }

        // Objects.equals accepts a null source, which simply skips the stamp card step; only the
        // exact string "stampCard" matches.
        if (Objects.equals(earnedVoucherPayload.getSource(), "stampCard")) {
            String voucherName = earnedVoucherPayload.getVoucherName();
            if (voucherName != null) {
                showStampCard(voucherName);
            }
        }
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

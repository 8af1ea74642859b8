/*
 * Fills a PurchaseItemView for one transaction row, which is either a purchase or a reversal.
 * onPayload forwards to FeedView.FeedViewDefaults, clears savings, then dispatches by payload type
 * to bindPurchase or bindReversal. Both use the same brand rule: the Yoyo brand shows the retailer
 * name as title and the outlet as subtitle, and other brands show the outlet as title.
 * bindPurchase adds an icon chosen by basket source, a combined price, points, a stamp total,
 * savings and the purchase type. bindReversal adds the amount, a refund icon and an accent.
 */
package com.norrarex.activityfeed.itembinding;

import com.norrarex.activityfeed.R;
import com.norrarex.activityfeed.view.FeedView;
import com.norrarex.activityfeed.view.PurchaseItemView;
import com.norrarex.activityfeed.events.DateHeader;
import com.norrarex.lib.io.model.yoyo.Activity;
import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.EarnedPrizePayload;
import com.norrarex.lib.io.model.yoyo.EarnedVoucherPayload;
import com.norrarex.lib.io.model.yoyo.Payload;
import com.norrarex.lib.io.model.yoyo.PurchasedLoyaltyStamps;
import com.norrarex.lib.io.model.yoyo.PurchasedPayload;
import com.norrarex.lib.io.model.yoyo.QualifiedEntryPayload;
import com.norrarex.lib.io.model.yoyo.ReferralPayload;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStatsPayload;
import com.norrarex.lib.io.model.yoyo.ReversedPayload;
import com.norrarex.lib.io.model.yoyo.SharedVoucherPayload;
import com.norrarex.lib.io.model.yoyo.TriggeredPayload;
import com.norrarex.norrarex.brand.CafeBrand;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Iterator;
import java.util.List;

public final class TransactionBinder implements FeedView {

    /**
     * Target of every setter in both bind paths; it is assigned once in the constructor.
     */
    private final PurchaseItemView view;

    public TransactionBinder(@NotNull PurchaseItemView view) {
        this.view = view;
    }

    /**
     * This and the other forwarding overrides only delegate to the defaults and bind nothing
     * themselves.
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

    private void bindPurchase(PurchasedPayload payload) {
        // Order-ahead (click and collect) purchases get their own icon
        String basketSource = payload.getBasketSource();
        // Only an exact "ORDERING_COLLECT" that also passes the hash comparison gets the
        // order-ahead icon; null or any other source gets the generic transaction icon.
        if (basketSource != null && basketSource.hashCode() == 368154015 && basketSource.equals("ORDERING_COLLECT")) {
            this.view.setIcon(R.drawable.ic_activityfeed_basket_source_order_ahead_50dp);
        } else {
            this.view.setIcon(R.drawable.ic_activityfeed_transaction_50dp);
        }

        // A null name skips its setter, so the view keeps whatever title or subtitle it already
        // had.
        if (CafeBrand.Companion.isYoyo()) {
            String retailerName = payload.getRetailerName();
            if (retailerName != null) {
                this.view.setTitle(retailerName);
            }

            String outletName = payload.getOutletName();
            if (outletName != null) {
                this.view.showSubtitle(outletName);
            }
        } else {
            String outletName2 = payload.getOutletName();
            if (outletName2 != null) {
                this.view.setTitle(outletName2);
            }
        }

        // The shown price adds the two amount parts; for example, 250 plus a non-Yoyo 100 gives
        // 350.
        double totalCost = payload.getAmount() + payload.getAmountNonYoyo();
        PurchaseItemView view = this.view;
        String currency = payload.getCurrency();
        // A missing currency becomes an empty string, so showPrice is never passed null.
        if (currency == null) {
            currency = "";
        }
        view.showPrice(currency, totalCost);

        int points = payload.getPoints();
        // Only a positive points value produces a message; zero or below leaves it off.
        if (points > 0) {
            this.view.showMessageRes(points);
        }

        List<PurchasedLoyaltyStamps> stamps = payload.getStamps();
        // Stamps are summed across all entries; for example, entries with 2 and 3 stamps show 5.
        // An empty list skips the stamp title entirely.
        if (!stamps.isEmpty()) {
            int stampCount = 0;
            Iterator<PurchasedLoyaltyStamps> it = stamps.iterator();
            while (it.hasNext()) {
                stampCount += it.next().getStampCount();
            }
            view.showPurchaseTitle(stampCount);
        }

        // Any used voucher hides savings, which onPayload cleared just before this method ran.
        if (payload.getVouchersUsed() > 0) {
            this.view.hideSavings();
        }

        Activity.InAppPurchaseType inAppPurchaseType = payload.getInAppPurchaseType();

        this.view.showPurchaseType(inAppPurchaseType);

        // The whole payload is handed over last, after the individual fields are set.
        this.view.showPurchase(payload);
    }

    private void bindReversal(ReversedPayload payload) {
        // Same brand rule as purchases: the retailer name plus an outlet subtitle for Yoyo,
        // otherwise the outlet as title, and a null name leaves its field untouched.
        if (CafeBrand.Companion.isYoyo()) {
            String retailerName = payload.getRetailerName();
            if (retailerName != null) {
                this.view.setTitle(retailerName);
            }

            String outletName = payload.getOutletName();
            if (outletName != null) {
                this.view.showSubtitle(outletName);
            }
        } else {
            String outletName2 = payload.getOutletName();
            if (outletName2 != null) {
                this.view.setTitle(outletName2);
            }
        }

        // The reversal amount is an int and is shown through showPurchaseAmount, not showPrice.
        int reversalAmount = payload.getAmount();

        PurchaseItemView view = this.view;
        String currency = payload.getCurrency();
        // The same empty-string fallback as purchases, so the amount display never receives a null
        // currency.
        if (currency == null) {
            currency = "";
        }

        view.showPurchaseAmount(currency, reversalAmount);
        this.view.setIcon(R.drawable.ic_activityfeed_refund_50dp);
        this.view.setAccentColor(R.string.transaction_reversed);
        this.view.showReversed(payload);
    }

    @Override public void onPayload(@NotNull Payload payload) {
        FeedView.FeedViewDefaults.onPayload(this, payload);
        // Savings are cleared before either branch runs, so only bindPurchase's voucher check can
        // affect them afterwards.
        this.view.clearSavings();
        // Any payload that is not a PurchasedPayload is cast to ReversedPayload, so another type
        // here fails with a ClassCastException.
        if (payload instanceof PurchasedPayload) {
            bindPurchase((PurchasedPayload) payload);
        } else {
            bindReversal((ReversedPayload) payload);
        }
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

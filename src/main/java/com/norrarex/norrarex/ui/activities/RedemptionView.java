/*
 * Declares what a screen shows for vouchers, entries, ticket updates, add-card prompts, expired
 * cards, retailer space and location. It also inherits error and loading behaviour from ErrorView
 * and LoadingView2.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface RedemptionView extends ErrorView, LoadingView2 {
    void hideUnopenedEntries();

    void onLocationUnavailable();

    void showAddCardPrompt();

    /**
     * The location message shows in the same snackbar as an error message.
     */
    default void onLocationAvailable(String message) {
        showErrorMessage(message);
    }

    void hideAddCardPrompt();

    void showNewVouchersBadge(int newVouchers, int badgeCount);

    void onGooglePayCardAdded(PaymentCard paymentCard);

    void showExpiredCards();

    void showUnopenedEntries(int count);

    void setRetailerSpace(RetailerSpace retailerSpace);

    void hideTicketUpdateBadge();

    void showTicketUpdateBadge();

    void showEntriesBadge(int unopenedCount);

    /**
     * Static helper exposing handleError to Java callers. It rejects a null error, then hands off
     * to ErrorView's default handling, adding no behaviour of its own.
     */
    final class RedemptionViewDefaults {
        public static void handleError(RedemptionView redemptionView, Throwable error) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
            ErrorView.ErrorViewDefaults.handleError(redemptionView, error);
        }
    }
}

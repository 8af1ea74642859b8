package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

/**
 * Combines ErrorView and LoadingView2 with the redemption screen's own commands.
 */
public interface RedemptionView extends ErrorView, LoadingView2 {
    void clearRetailerSelection();

    void hideProgressDialog();

    void hideRetailers();

    void showErrorMessage(String message);

    void showNoPaymentCards();

    void showPageRange(int start, int end);

    void showPaymentCard(PaymentCard paymentCard);

    void showProgressDialog();

    void showRetailerCount(int count);

    void showRetailerDetails(RetailerSpace retailerSpace);

    void showRetailerList();

    void showRetrySnackbar();

    void showTabPosition(int position);

    final class RedemptionViewDefaults {
        /**
         * Forwards to ErrorView's default handling. Only error is checked here, not
         * redemptionView.
         */
        public static void handleError(RedemptionView redemptionView, Throwable error) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "error");
            ErrorView.ErrorViewDefaults.handleError(redemptionView, error);
        }
    }
}

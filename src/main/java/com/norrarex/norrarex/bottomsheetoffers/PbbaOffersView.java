/*
 * View contract for the purchase sheet, adding content-state switching, display of logos, cards,
 * purchase states and payment outcomes, and sheet dismissal to the loading and error views.
 */
package com.norrarex.norrarex.bottomsheetoffers;

import com.norrarex.lib.io.model.yoyo.PBBALogo;
import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.DataPbbaPayment;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.List;

public interface PbbaOffersView extends LoadingView2, ErrorView {
    void showContent();

    void showProgress();

    void showEmptyState();

    void showLogos(List<PBBALogo> logos);

    void showCard(PaymentCard card);

    void showPurchase(PurchaseState state);

    void showVoucher(Voucher voucher);

    void showPaymentResult(DataPbbaPayment payment);

    void showLoadError(Throwable error);

    void showMessage(String message);

    void showBankUrl(String url);

    void hideSheet();

    public final class ViewDefaults {
        /**
         * Default body for showLoadError: delegates to ErrorView's shared showError, so a load
         * error is shown like any other error.
         */
        public static void showLoadError(PbbaOffersView view, Throwable error) {
            ErrorView.DefaultImpls.showError(view, error);
        }
    }
}

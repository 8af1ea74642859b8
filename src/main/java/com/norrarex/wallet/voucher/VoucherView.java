/*
 * Display contract the voucher presenter drives: each voucher field has a show call, the date and
 * the redemption count also have hide calls, and error display is inherited from ErrorView.
 */
package com.norrarex.wallet.voucher;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.presentation.mvp.LoadingView;
import com.norrarex.norrarex.utils.otp.BarcodeData;

import java.util.Date;

public interface VoucherView extends LoadingView, ErrorView {
    void showOtpBarcode(BarcodeData barcodeData);

    void showShareLink(Voucher voucher, String link);

    void showName(String name);

    void showAltLayout();

    void showRedemptionsLeft(int redemptionsLeft);

    void hideRedemptionsLeft();

    void showUserName(String userName);

    void showPrimaryColor(String primaryColor);

    void showSecondaryLogo(String secondaryLogo);

    void showSecondaryAssetUrl(String secondaryAssetUrl);

    void showDate(Date date);

    void hideDate();

    final class DefaultImpls {
        /**
         * Static holder of this interface's default displayErrorMessage; it only forwards to
         * ErrorView's default.
         */
        public static void displayErrorMessage(VoucherView view, Throwable error) {
            ErrorView.DefaultImpls.displayErrorMessage(view, error);
        }
    }
}

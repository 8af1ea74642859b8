/*
 * View contract for the voucher bottom sheet: error and loading display, a callback for the loaded
 * Voucher, and a static bridge to ErrorView's default error display.
 */
package com.norrarex.norrarex.redeemvoucher;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface VoucherView extends ErrorView, LoadingView2 {

    void showVoucher(Voucher voucher);

    final class VoucherViewDefaults {

        public static void displayErrorMessage(VoucherView view, Throwable error) {
            ErrorView.DefaultImpls.displayErrorMessage(view, error);
        }
    }
}

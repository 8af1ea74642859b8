/*
 * View contract for the retailer vouchers fragment. It combines the loading, error and
 * voucher-action interfaces with calls for the voucher list and terms. RetailerVouchersModule
 * provides the fragment itself as this type.
 */
package com.norrarex.norrarex.retailerVouchers.presenter;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;
import com.norrarex.norrarex.retailer.VoucherActionListener;

import java.util.List;

public interface RetailerVouchersFragmentView extends LoadingView2, LoadingView, ErrorView, VoucherActionListener {

    void hideLoading7();

    void showVouchers(List<Voucher> vouchers, boolean redemptionReset);

    void showTerm(Term term);

    void showTermsDetails(Term term);

    /** No session, so no terms are looked up for an empty list. */
    void hideTermsDetails();

    final class ErrorDefaults {

        /**
         * Forwards to ErrorView.DefaultImpls, the Kotlin default body, so Java code can reuse the
         * interface's shared error handling.
         */
        public static void handleError(RetailerVouchersFragmentView view, Throwable error) {
            ErrorView.DefaultImpls.handleError(view, error);
        }
    }
}

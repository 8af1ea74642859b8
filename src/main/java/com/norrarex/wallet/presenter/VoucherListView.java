/*
 * Display contract the presenter drives: a verification block, two empty states and the voucher
 * list. Error and loading behaviour come from the parent interfaces.
 */
package com.norrarex.wallet.presenter;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.List;

public interface VoucherListView extends ErrorView, LoadingView2, LoadingView {

    void hideVerificationRequired();

    void showVerificationRequired(int activeCount);

    void showEmptyStateWithTerms(Term term);

    void showDefaultEmptyState();

    void showVouchers(List<Voucher> vouchers);

    void hideEmptyState();

    /**
     * Lets Java implementers reuse the ErrorView default showError, which Java can't inherit from
     * a Kotlin interface.
     */
    final class ErrorDelegate {
        public static void handleError(VoucherListView view, Throwable error) {
            ErrorView.DefaultImpls.showError(view, error);
        }
    }
}

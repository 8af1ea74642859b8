/*
 * View contract the terms presenter drives; on top of the base MVP, error and loading views, it
 * adds closing, empty and offline states, a confirm dialog for one term, a retailer title and the
 * term list.
 */
package com.norrarex.norrarex.privacy;

import com.norrarex.lib.io.model.yoyo.Term;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.base.mvp.MvpView;

import java.util.List;

public interface TermsView extends MvpView, ErrorView, LoadingView {

    void close();

    void onRequiredTermsShown();

    void showConfirmDialog(int termId);

    void showEmptyState();

    void showNoInternet();

    void showPoweredByLogo();

    void showRetailerTitle(String retailerName);

    void showTerms(List<Term> terms);
}

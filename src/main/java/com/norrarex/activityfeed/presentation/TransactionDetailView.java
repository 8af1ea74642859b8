/*
 * Detail screen view: displays one DetailedTransaction and inherits loading and error display.
 */
package com.norrarex.activityfeed.presentation;

import com.norrarex.lib.io.model.yoyo.DetailedTransaction;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface TransactionDetailView extends LoadingView2, ErrorView {
    void showTransaction(DetailedTransaction transaction);
}

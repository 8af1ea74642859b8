/*
 * Presenter contract for transaction details: load one transaction by its reference.
 */
package com.norrarex.activityfeed.presentation;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface TransactionDetailPresenter extends BasePresenter2<TransactionDetailView> {
    void loadTransaction(String transactionReference);
}

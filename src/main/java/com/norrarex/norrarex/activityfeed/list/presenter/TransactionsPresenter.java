/*
 * Presenter contract bound to a TransactionsView, with one load and one refresh operation.
 */
package com.norrarex.norrarex.activityfeed.list.presenter;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface TransactionsPresenter extends BasePresenter2<TransactionsView> {
    void loadTransactions();

    void refreshTransactions();
}

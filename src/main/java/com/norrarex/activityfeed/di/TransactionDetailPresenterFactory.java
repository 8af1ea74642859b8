/*
 * Static helper that asks TransactionDetailPresenterModule for a TransactionDetailPresenter built
 * from the transaction service, the message builder and the detail activity, and rejects a null
 * result.
 */
package com.norrarex.activityfeed.di;

import com.norrarex.activityfeed.ui.activities.TransactionDetailActivity;
import com.norrarex.lib.d.d.api.TransactionService;
import com.norrarex.norrarex.mvp.MessageBuilder;

public abstract class TransactionDetailPresenterFactory implements dagger.internal.Factory<com.norrarex.activityfeed.presentation.TransactionDetailPresenter> {
    public static com.norrarex.activityfeed.presentation.TransactionDetailPresenter proxyProvideTransactionDetailPresenter(TransactionDetailPresenterModule module, TransactionService requester, MessageBuilder messageBuilder, TransactionDetailActivity activity) {
        com.norrarex.activityfeed.presentation.TransactionDetailPresenter presenter = module.provideTransactionDetailPresenter(requester, messageBuilder, activity);
        // Throws NullPointerException when the module returns null, so injection never receives a
        // null presenter.
        dagger.internal.Preconditions.checkNotNull(presenter);
        return presenter;
    }
}

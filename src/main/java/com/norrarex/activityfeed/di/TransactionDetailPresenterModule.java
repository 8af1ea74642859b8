/*
 * Builds the transaction detail presenter from three inputs: the transaction service, a message
 * builder for error text, and the TransactionDetailActivity, which serves as both view and
 * lifecycle source.
 */
package com.norrarex.activityfeed.di;

import com.norrarex.activityfeed.presentation.TransactionDetailPresenterImpl;
import com.norrarex.activityfeed.ui.activities.TransactionDetailActivity;
import com.norrarex.lib.d.d.api.TransactionService;
import com.norrarex.norrarex.mvp.MessageBuilder;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class TransactionDetailPresenterModule {
    @Provides
    public final com.norrarex.activityfeed.presentation.TransactionDetailPresenter provideTransactionDetailPresenter(TransactionService requester, MessageBuilder messageBuilder, TransactionDetailActivity activity) {
        // Any null argument throws at once, before a presenter is constructed.
        Intrinsics.checkNotNullParameter(requester, "requester");
        Intrinsics.checkNotNullParameter(messageBuilder, "messageBuilder");
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Arguments follow the constructor's order: lifecycle, view, service, then message
        // builder.
        return new TransactionDetailPresenterImpl(activity.getLifecycleEvents(), activity, requester, messageBuilder);
    }
}

package com.norrarex.activityfeed.di;

import com.norrarex.activityfeed.presentation.TransactionDetailPresenterImpl;
import com.norrarex.activityfeed.ui.activities.TransactionDetailActivity;
import com.norrarex.lib.d.d.api.TransactionService;
import com.norrarex.norrarex.mvp.MessageBuilder;

import dagger.Module;
import dagger.Provides;
import kotlin.a0.d.k_2;

@Module
public final class TransactionDetailPresenterModule {
    @Provides
    public final com.norrarex.activityfeed.presentation.TransactionDetailPresenter provideTransactionDetailPresenter(TransactionService requester, MessageBuilder messageBuilder, TransactionDetailActivity activity) {
        k_2.f(requester, "requester");
        k_2.f(messageBuilder, "messageBuilder");
        k_2.f(activity, "activity");
        return new TransactionDetailPresenterImpl(activity.getLifecycleEvents(), activity, requester, messageBuilder);
    }
}

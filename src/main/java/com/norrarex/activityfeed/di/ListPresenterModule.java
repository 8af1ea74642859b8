/*
 * Creates the TransactionsPresenter for an ActivityTransactionsFragment from that fragment and the
 * ActivityFeedFilter dependency.
 */
package com.norrarex.activityfeed.di;

import com.norrarex.norrarex.feed.filter.ActivityFeedFilter;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class ListPresenterModule {
    @Provides
    public final com.norrarex.norrarex.activityfeed.list.presenter.TransactionsPresenter provideListPresenter(com.norrarex.activityfeed.ui.ActivityTransactionsFragment fragment, ActivityFeedFilter interactor) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        // Each call makes a new TransactionsPresenterImpl fed by the fragment's lifecycle events,
        // with the fragment also serving as its view.
        return new com.norrarex.norrarex.activityfeed.list.presenter.TransactionsPresenterImpl(fragment.getLifecycleEvents(), fragment, interactor);
    }
}

/*
 * Static helper that calls ListPresenterModule.provideListPresenter with the transactions fragment
 * and feed filter, and returns the resulting TransactionsPresenter only if it is non-null.
 */
package com.norrarex.activityfeed.di;

import com.norrarex.norrarex.feed.filter.ActivityFeedFilter;

public abstract class ListPresenterFactory implements dagger.internal.Factory<com.norrarex.norrarex.activityfeed.list.presenter.TransactionsPresenter> {
    public static com.norrarex.norrarex.activityfeed.list.presenter.TransactionsPresenter proxyProvideListPresenter(ListPresenterModule module, com.norrarex.activityfeed.ui.ActivityTransactionsFragment fragment, ActivityFeedFilter interactor) {
        com.norrarex.norrarex.activityfeed.list.presenter.TransactionsPresenter presenter = module.provideListPresenter(fragment, interactor);
        // A null presenter throws NullPointerException rather than being injected.
        dagger.internal.Preconditions.checkNotNull(presenter);
        return presenter;
    }
}

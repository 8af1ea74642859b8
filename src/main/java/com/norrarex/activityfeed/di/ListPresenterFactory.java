package com.norrarex.activityfeed.di;

import com.norrarex.norrarex.feed.filter.ActivityFeedFilter;

/**
 * Static counterpart of provideListPresenter; the presenter goes through g_2.e, and the same
 * reference the module built is returned.
 */
public final class ListPresenterFactory implements dagger.a.c<com.norrarex.norrarex.activityfeed.list.presenter.TransactionsPresenter> {
    public static com.norrarex.norrarex.activityfeed.list.presenter.TransactionsPresenter proxyProvideListPresenter(ListPresenterModule module, com.norrarex.activityfeed.ui.ActivityTransactionsFragment fragment, ActivityFeedFilter interactor) {
        com.norrarex.norrarex.activityfeed.list.presenter.TransactionsPresenter presenter = module.provideListPresenter(fragment, interactor);
        dagger.a.g_2.e(presenter);
        return presenter;
    }
}

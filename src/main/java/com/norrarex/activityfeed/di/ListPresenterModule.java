package com.norrarex.activityfeed.di;

import com.norrarex.norrarex.feed.filter.ActivityFeedFilter;

import dagger.Module;
import dagger.Provides;
import kotlin.a0.d.k_2;

@Module
public final class ListPresenterModule {
    @Provides
    public final com.norrarex.norrarex.activityfeed.list.presenter.TransactionsPresenter provideListPresenter(com.norrarex.activityfeed.ui.ActivityTransactionsFragment fragment, ActivityFeedFilter interactor) {
        k_2.f(fragment, "fragment");
        k_2.f(interactor, "interactor");
        return new com.norrarex.norrarex.activityfeed.list.presenter.TransactionsPresenterImpl(fragment.getLifecycleEvents(), fragment, interactor);
    }
}

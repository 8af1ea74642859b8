/*
 * Static helper that calls FeedPresenterModule.provideFeedPresenter for the messages fragment and
 * filter, then rejects a null result, so the MessagesPresenter it returns is never null.
 */
package com.norrarex.activityfeed.di;

import com.norrarex.norrarex.feed.filter.ActivityFeedFilter;

public abstract class FeedPresenterFactory implements dagger.internal.Factory<com.norrarex.norrarex.activityfeed.list.presenter.MessagesPresenter> {
    public static com.norrarex.norrarex.activityfeed.list.presenter.MessagesPresenter proxyProvideFeedPresenter(FeedPresenterModule module, com.norrarex.activityfeed.ui.ActivityMessagesFragment fragment, ActivityFeedFilter interactor) {
        com.norrarex.norrarex.activityfeed.list.presenter.MessagesPresenter presenter = module.provideFeedPresenter(fragment, interactor);
        // Throws NullPointerException if the module returned null.
        dagger.internal.Preconditions.checkNotNull(presenter);
        return presenter;
    }
}

/*
 * Builds the MessagesPresenter for an ActivityMessagesFragment from that fragment and the feed
 * filter.
 */
package com.norrarex.activityfeed.di;

import com.norrarex.norrarex.feed.filter.ActivityFeedFilter;

import dagger.Module;
import dagger.Provides;
import kotlin.jvm.internal.Intrinsics;

@Module
public final class FeedPresenterModule {
    @Provides
    public final com.norrarex.norrarex.activityfeed.list.presenter.MessagesPresenter provideFeedPresenter(com.norrarex.activityfeed.ui.ActivityMessagesFragment fragment, ActivityFeedFilter interactor) {
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(interactor, "interactor");
        // A new presenter is created per call; both the lifecycle stream and the view come from
        // the same fragment.
        return new com.norrarex.norrarex.activityfeed.list.presenter.MessagesPresenterImpl(fragment.getLifecycleEvents(), fragment, interactor);
    }
}

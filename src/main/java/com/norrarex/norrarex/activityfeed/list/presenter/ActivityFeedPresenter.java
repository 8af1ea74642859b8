/*
 * Presenter contract bound to an ActivityFeedView, offering four feed operations that take no
 * arguments and return nothing.
 */
package com.norrarex.norrarex.activityfeed.list.presenter;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface ActivityFeedPresenter extends BasePresenter2<ActivityFeedView> {
    void loadActivityFeed();

    void loadMoreActivity();

    void reloadActivity();

    void refreshActivityFeed();
}

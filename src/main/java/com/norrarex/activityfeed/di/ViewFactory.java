package com.norrarex.activityfeed.di;

/**
 * Returns the fragment itself as ActivityFeedView, after calling the module and passing the result
 * to g_2.e.
 */
public abstract class ViewFactory implements dagger.internal.Factory<com.norrarex.norrarex.activityfeed.list.presenter.ActivityFeedView> {
    public static com.norrarex.norrarex.activityfeed.list.presenter.ActivityFeedView proxyProvideView(FeedFragmentModule module, com.norrarex.activityfeed.ui.ActivityContentFragment fragment) {
        com.norrarex.norrarex.activityfeed.list.presenter.ActivityFeedView view = module.provideView(fragment);
        dagger.internal.Preconditions.checkNotNull(view);
        return view;
    }
}

/*
 * Members injector for ActivityContentFragment whose injectMembers sets both the presenter and
 * analytics fields to null; the static helpers write whatever values they are given straight into
 * those fields.
 */
package com.norrarex.activityfeed.ui;

import com.norrarex.norrarex.activityfeed.list.presenter.ActivityFeedPresenter;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.MembersInjector;

public final class ActivityFeedMembersInjector implements MembersInjector<ActivityContentFragment> {
    @Override
    public void injectMembers(ActivityContentFragment fragment) {
        ActivityFeedMembersInjector.injectSession(fragment, null);
        ActivityFeedMembersInjector.injectAnalytics(fragment, null);
    }

    public static void injectSession(ActivityContentFragment fragment, ActivityFeedPresenter session) {
        fragment.presenter = session;
    }

    public static void injectAnalytics(ActivityContentFragment fragment, AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }
}

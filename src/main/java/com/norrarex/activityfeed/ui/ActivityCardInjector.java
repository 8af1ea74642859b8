package com.norrarex.activityfeed.ui;

import com.norrarex.norrarex.activityfeed.list.presenter.TransactionsPresenter;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.MembersInjector;

/**
 * Sets the injected fields of ActivityTransactionsFragment. Each field is assigned directly, so
 * analytics and presenter must stay visible to this package.
 */
public final class ActivityCardInjector implements MembersInjector<ActivityTransactionsFragment> {
    public void injectMembers(ActivityTransactionsFragment fragment) {
        ActivityCardInjector.injectAnalytics(fragment, null);
        ActivityCardInjector.injectSession(fragment, null);
    }

    public static void injectAnalytics(ActivityTransactionsFragment fragment, AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }

    public static void injectSession(ActivityTransactionsFragment fragment, TransactionsPresenter session) {
        fragment.presenter = session;
    }
}

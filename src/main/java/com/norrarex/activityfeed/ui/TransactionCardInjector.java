package com.norrarex.activityfeed.ui;

import com.norrarex.norrarex.activityfeed.list.presenter.MessagesPresenter;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.MembersInjector;

/**
 * Sets the injected fields of ActivityMessagesFragment. Each field is assigned directly, so
 * activityMessagesPresenter and analytics must stay visible to this package.
 */
public final class TransactionCardInjector implements MembersInjector<ActivityMessagesFragment> {
    public void injectMembers(ActivityMessagesFragment fragment) {
        TransactionCardInjector.injectSession(fragment, null);
        TransactionCardInjector.injectAnalytics(fragment, null);
    }

    public static void injectSession(ActivityMessagesFragment fragment, MessagesPresenter session) {
        fragment.activityMessagesPresenter = session;
    }

    public static void injectAnalytics(ActivityMessagesFragment fragment, AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }
}

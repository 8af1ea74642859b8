/*
 * Dagger members injector for ActivityTransactionsFragment. injectMembers obtains an
 * AnalyticsTracker and a TransactionsPresenter from their providers on each call and writes them
 * straight into the fragment's analytics and presenter fields. The static helpers make the same
 * assignments without an injector instance.
 */
package com.norrarex.activityfeed.ui;

import com.norrarex.norrarex.activityfeed.list.presenter.TransactionsPresenter;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivityCardInjector implements MembersInjector<ActivityTransactionsFragment> {
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<TransactionsPresenter> sessionProvider;

    public ActivityCardInjector(Provider<AnalyticsTracker> analyticsProvider, Provider<TransactionsPresenter> sessionProvider) {
        this.analyticsProvider = analyticsProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Analytics is assigned before the presenter, and both providers are queried at injection
     * time, not when the injector is built.
     */
    public void injectMembers(ActivityTransactionsFragment fragment) {
        ActivityCardInjector.injectAnalytics(fragment, analyticsProvider.get());
        ActivityCardInjector.injectSession(fragment, sessionProvider.get());
    }

    public static void injectAnalytics(ActivityTransactionsFragment fragment, AnalyticsTracker analytics) {
        fragment.analytics = analytics;
    }

    public static void injectSession(ActivityTransactionsFragment fragment, TransactionsPresenter session) {
        fragment.presenter = session;
    }
}

/*
 * Dagger members injector for the messaging receiver. injectMembers takes one tracker from the
 * provider on each call and writes it into the receiver's public analytics field through
 * injectAnalytics, which can also be called on its own.
 */
package com.norrarex.norrarex.app.receivers;

import com.norrarex.norrarex.analytics.AnalyticsTracker;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BrazeMessagingReceiver_MembersInjector implements MembersInjector<BrazeMessagingReceiver> {

    private final Provider<AnalyticsTracker> analyticsProvider;

    public BrazeMessagingReceiver_MembersInjector(Provider<AnalyticsTracker> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public void injectMembers(BrazeMessagingReceiver instance) {
        injectAnalytics(instance, analyticsProvider.get());
    }

    public static void injectAnalytics(BrazeMessagingReceiver instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }
}

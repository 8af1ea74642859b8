/*
 * Sets each injected field of OrderStatusFragment through its own static method that writes the
 * field directly. The interface's injectMembers throws, so injection must go through these
 * setters.
 */
package com.norrarex.ordering.ui;

import com.norrarex.ordering.detail.StatusPresenter;
import com.norrarex.norrarex.app.receivers.PushHandler;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.utils.AnalyticsStringService;

import dagger.MembersInjector;

public final class OrderingMembersInjector implements MembersInjector<OrderStatusFragment> {
    /**
     * The method names differ from the fields they set: injectHelper sets analyticsStringService,
     * injectRepository sets presenter and injectReceiver sets messageReceiver.
     */
    public static void injectHelper(OrderStatusFragment instance, AnalyticsStringService helper) {
        instance.analyticsStringService = helper;
    }

    public static void injectRepository(OrderStatusFragment instance, StatusPresenter statusPresenter) {
        instance.presenter = statusPresenter;
    }

    public static void injectReceiver(OrderStatusFragment instance, PushHandler messageReceiver) {
        instance.messageReceiver = messageReceiver;
    }

    public static void injectAnalytics(OrderStatusFragment instance, AnalyticsTracker analytics) {
        instance.analytics = analytics;
    }

    public static void injectActivityInterface(OrderStatusFragment instance, OrderingActivityInterface activityInterface) {
        instance.activityInterface = activityInterface;
    }

    // Members are injected only through the static inject methods above.
    @Override
    public void injectMembers(OrderStatusFragment instance) {
        throw new UnsupportedOperationException();
    }
}

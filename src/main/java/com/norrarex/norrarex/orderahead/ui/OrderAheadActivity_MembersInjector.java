package com.norrarex.norrarex.orderahead.ui;

import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Each method writes one field of the activity directly, so those fields must stay non-private.
 */
public final class OrderAheadActivity_MembersInjector implements MembersInjector<OrderAheadActivity> {

    public static void injectDispatchingInjector(OrderAheadActivity orderAheadActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        orderAheadActivity.injector = dispatchingAndroidInjector;
    }

    /**
     * The activity's presenter field receives the OrderAheadView instance.
     */
    public static void injectPresenter(OrderAheadActivity orderAheadActivity, OrderAheadView orderAheadView) {
        orderAheadActivity.orderAheadPresenter = orderAheadView;
    }

    public static void injectAnalyticsService(OrderAheadActivity orderAheadActivity, AnalyticsTracker analyticsTracker) {
        orderAheadActivity.analyticsService = analyticsTracker;
    }
}

/*
 * Fills the three injected fields of an OrderAheadActivity: its DispatchingAndroidInjector, its
 * presenter (typed OrderAheadView) and its AnalyticsTracker. injectMembers takes one value from
 * each provider per call and assigns them in that order through the static inject methods. Each of
 * those methods can also be used on its own to set a single field.
 */
package com.norrarex.norrarex.orderahead.ui;

import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;

public final class OrderAheadActivity_MembersInjector implements MembersInjector<OrderAheadActivity> {
    private final Provider<DispatchingAndroidInjector<Object>> injectorProvider;

    /**
     * Supplies the value stored in the activity's orderAheadPresenter field.
     */
    private final Provider<OrderAheadView> orderAheadPresenterProvider;

    /**
     * Supplies the tracker stored in the activity's analyticsService field.
     */
    private final Provider<AnalyticsTracker> analyticsServiceProvider;

    public OrderAheadActivity_MembersInjector(Provider<DispatchingAndroidInjector<Object>> injectorProvider,
            Provider<OrderAheadView> orderAheadPresenterProvider, Provider<AnalyticsTracker> analyticsServiceProvider) {
        this.injectorProvider = injectorProvider;
        this.orderAheadPresenterProvider = orderAheadPresenterProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
    }

    @Override
    public void injectMembers(OrderAheadActivity instance) {
        // Each provider is queried once per injectMembers call. Whether it returns a shared or a
        // new instance depends on the provider.
        injectDispatchingInjector(instance, injectorProvider.get());
        injectPresenter(instance, orderAheadPresenterProvider.get());
        injectAnalyticsService(instance, analyticsServiceProvider.get());
    }

    public static void injectDispatchingInjector(OrderAheadActivity orderAheadActivity, DispatchingAndroidInjector<Object> dispatchingAndroidInjector) {
        orderAheadActivity.injector = dispatchingAndroidInjector;
    }

    public static void injectPresenter(OrderAheadActivity orderAheadActivity, OrderAheadView orderAheadView) {
        orderAheadActivity.orderAheadPresenter = orderAheadView;
    }

    public static void injectAnalyticsService(OrderAheadActivity orderAheadActivity, AnalyticsTracker analyticsTracker) {
        orderAheadActivity.analyticsService = analyticsTracker;
    }
}

package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.a.c;
import dagger.a.g_2;

public final class ProvideActivityNavigatorFactory2 implements c<OrderingActivityInterface> {
    /**
     * Uses AnalyticsFragmentModule.provideActivityView, unlike ProvideActivityNavigatorFactory,
     * which goes through OrderingFragmentModule.
     */
    public static OrderingActivityInterface provideActivityNavigator(AnalyticsFragmentModule module, OrderingActivity activity) {
        OrderingActivityInterface navigator = module.provideActivityView(activity);
        g_2.e(navigator);
        return navigator;
    }
}

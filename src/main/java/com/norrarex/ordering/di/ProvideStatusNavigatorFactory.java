package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.a.c;
import dagger.a.g_2;

public final class ProvideStatusNavigatorFactory implements c<OrderingActivityInterface> {
    /**
     * Delegates to OrderingStatusModule, so the result is the activity itself.
     */
    public static OrderingActivityInterface provideStatusNavigator(OrderingStatusModule module, OrderingActivity activity) {
        OrderingActivityInterface navigator = module.provideStatusNavigator(activity);
        g_2.e(navigator);
        return navigator;
    }
}

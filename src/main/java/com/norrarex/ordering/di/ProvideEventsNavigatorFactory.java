package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.a.c;
import dagger.a.g_2;

public final class ProvideEventsNavigatorFactory implements c<OrderingActivityInterface> {
    /**
     * Delegates to OrderingEventsModule, so the result is the activity itself.
     */
    public static OrderingActivityInterface provideNavigator(OrderingEventsModule module, OrderingActivity activity) {
        OrderingActivityInterface navigator = module.provideNavigator(activity);
        g_2.e(navigator);
        return navigator;
    }
}

package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.a.c;
import dagger.a.g_2;

public final class ProvideWidgetNavigatorFactory implements c<OrderingActivityInterface> {
    /**
     * Delegates to OrderingWidgetModule, so the result is the activity itself.
     */
    public static OrderingActivityInterface provideWidgetNavigator(OrderingWidgetModule module, OrderingActivity activity) {
        OrderingActivityInterface navigator = module.provideNavigator(activity);
        g_2.e(navigator);
        return navigator;
    }
}

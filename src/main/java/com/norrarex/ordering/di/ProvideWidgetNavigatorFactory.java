/*
 * Static provision helper that returns OrderingWidgetModule's navigator for the activity.
 * Preconditions.checkNotNull throws a NullPointerException if it is null.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.internal.Preconditions;

public final class ProvideWidgetNavigatorFactory implements Factory<OrderingActivityInterface> {
    public static OrderingActivityInterface provideWidgetNavigator(OrderingWidgetModule module, OrderingActivity activity) {
        OrderingActivityInterface navigator = module.provideNavigator(activity);
        // Stops a null navigator from being provided.
        Preconditions.checkNotNull(navigator);
        return navigator;
    }
}

/*
 * Static provision helper that returns OrderingEventsModule's navigator for the activity.
 * Preconditions.checkNotNull throws a NullPointerException if the module returns null.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.internal.Preconditions;

public final class ProvideEventsNavigatorFactory implements Factory<OrderingActivityInterface> {
    public static OrderingActivityInterface provideNavigator(OrderingEventsModule module, OrderingActivity activity) {
        OrderingActivityInterface navigator = module.provideNavigator(activity);
        // Fails at provision time instead of later, when the navigator is used.
        Preconditions.checkNotNull(navigator);
        return navigator;
    }
}

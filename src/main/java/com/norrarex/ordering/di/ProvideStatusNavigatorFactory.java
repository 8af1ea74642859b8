/*
 * Static provision helper that returns OrderingStatusModule's navigator for the activity.
 * Preconditions.checkNotNull throws a NullPointerException if the module returns null.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.internal.Preconditions;

public final class ProvideStatusNavigatorFactory implements Factory<OrderingActivityInterface> {
    public static OrderingActivityInterface provideStatusNavigator(OrderingStatusModule module, OrderingActivity activity) {
        OrderingActivityInterface navigator = module.provideStatusNavigator(activity);
        // Fails immediately rather than handing a null navigator on.
        Preconditions.checkNotNull(navigator);
        return navigator;
    }
}

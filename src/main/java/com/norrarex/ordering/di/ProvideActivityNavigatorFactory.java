/*
 * Static provision helper that asks an OrderingFragmentModule for the activity navigator. If the
 * module returns null, Preconditions.checkNotNull throws a NullPointerException.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.internal.Preconditions;

public final class ProvideActivityNavigatorFactory implements Factory<OrderingActivityInterface> {
    public static OrderingActivityInterface provideNavigator(OrderingFragmentModule module, OrderingActivity activity) {
        OrderingActivityInterface navigator = module.provideActivityNavigator(activity);
        // Guards the graph against a null result from the module method.
        Preconditions.checkNotNull(navigator);
        return navigator;
    }
}

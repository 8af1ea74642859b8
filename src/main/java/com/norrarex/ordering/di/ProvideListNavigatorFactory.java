/*
 * Static provision helper that returns ListFragmentModule's activity navigator.
 * Preconditions.checkNotNull throws a NullPointerException if that navigator is null.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.internal.Preconditions;

public final class ProvideListNavigatorFactory implements Factory<OrderingActivityInterface> {
    public static OrderingActivityInterface provideListNavigator(ListFragmentModule module, OrderingActivity activity) {
        OrderingActivityInterface navigator = module.provideActivityNavigator(activity);
        // Rejects a null navigator before it can be injected.
        Preconditions.checkNotNull(navigator);
        return navigator;
    }
}

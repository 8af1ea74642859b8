/*
 * Static provision helper that gets the activity navigator from
 * AnalyticsFragmentModule.provideActivityView. A null result makes Preconditions.checkNotNull
 * throw a NullPointerException.
 */
package com.norrarex.ordering.di;

import com.norrarex.ordering.ui.OrderingActivity;
import com.norrarex.ordering.ui.OrderingActivityInterface;

import dagger.internal.Preconditions;

public final class ProvideActivityNavigatorFactory2 implements Factory<OrderingActivityInterface> {
    public static OrderingActivityInterface provideActivityNavigator(AnalyticsFragmentModule module, OrderingActivity activity) {
        OrderingActivityInterface navigator = module.provideActivityView(activity);
        // Turns a null from the module into an immediate failure.
        Preconditions.checkNotNull(navigator);
        return navigator;
    }
}

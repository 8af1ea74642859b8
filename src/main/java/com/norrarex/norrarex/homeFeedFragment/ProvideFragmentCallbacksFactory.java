/*
 * Static helper that asks the module for the OrdersView and lets Dagger's checkNotNull throw
 * NullPointerException if the module returns null, before the value reaches any injection site.
 */
package com.norrarex.norrarex.homeFeedFragment;

import com.norrarex.norrarex.orders.OrdersView;

import dagger.internal.Factory;

public abstract class ProvideFragmentCallbacksFactory implements Factory<OrdersView> {

    /**
     * Returns the fragment itself after passing it through dagger.internal.Preconditions.e.
     */
    public static OrdersView provideFragmentCallbacks(HomeFeedProvidesModule instance, HomeFeedFragment fragment) {

        OrdersView view = instance.provideFragmentCallbacks(fragment);
        dagger.internal.Preconditions.checkNotNull(view);
        return view;
    }
}

/*
 * Dagger factory helper that asks RetailerModule for the OrdersView belonging to a
 * RetailerContentFragment and throws NullPointerException if the module returns null.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.orders.OrdersView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FragmentCallbacksFactory implements Factory<OrdersView>{
    public static OrdersView provide(RetailerModule retailerModule, RetailerContentFragment fragment){
        return Preconditions.checkNotNullFromProvides(
                retailerModule.provideFragmentCallbacks(fragment));
    };
}

/*
 * Static helper that supplies OrderService2 by calling a RequesterModule method whose name differs
 * from this helper's, then null-checks it.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.OrderService2;

import dagger.internal.Preconditions;

public final class ProvideOrderServiceFactory {
    public static OrderService2 provideOrderService(RequesterModule requesterModule) {
        OrderService2 provideOrderService = requesterModule.provideYoyoOrderingService();
        Preconditions.checkNotNullFromProvides(provideOrderService);
        return provideOrderService;
    }
}

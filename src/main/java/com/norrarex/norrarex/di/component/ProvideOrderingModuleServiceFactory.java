/*
 * Static helper that supplies the OrderingModuleService from RequesterModule and throws
 * NullPointerException if the module returns null.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.OrderingModuleService;

import dagger.internal.Preconditions;

public final class ProvideOrderingModuleServiceFactory {
    public static OrderingModuleService provideOrderingModuleService(RequesterModule requesterModule) {
        OrderingModuleService provideOrderingModuleService = requesterModule.provideOrderingModuleService();
        Preconditions.checkNotNullFromProvides(provideOrderingModuleService);
        return provideOrderingModuleService;
    }
}

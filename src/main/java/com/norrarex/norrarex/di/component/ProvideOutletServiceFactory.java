/*
 * Static helper that takes the OutletService from RequesterModule and passes it through Dagger's
 * null check.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.OutletService;

import dagger.internal.Preconditions;

public final class ProvideOutletServiceFactory {
    public static OutletService provideOutletService(RequesterModule requesterModule) {
        OutletService provideOutletService = requesterModule.provideOutletService();
        Preconditions.checkNotNullFromProvides(provideOutletService);
        return provideOutletService;
    }
}

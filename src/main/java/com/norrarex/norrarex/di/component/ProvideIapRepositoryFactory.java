/*
 * Static helper that gets the InAppPurchaseInteractor from AppModule.provideIapRepository, given
 * the resolved InAppPurchaseService. A null result fails the injection.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.InAppPurchaseService;
import com.norrarex.norrarex.feed.iap.InAppPurchaseInteractor;

import dagger.internal.Preconditions;

public final class ProvideIapRepositoryFactory {
    public static InAppPurchaseInteractor provideIapRepository(AppModule appModule, InAppPurchaseService inAppPurchaseService) {
        InAppPurchaseInteractor provideIapRepository = appModule.provideIapRepository(inAppPurchaseService);
        Preconditions.checkNotNullFromProvides(provideIapRepository);
        return provideIapRepository;
    }
}

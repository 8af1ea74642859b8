package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.InAppPurchaseService;
import com.norrarex.norrarex.repository.iap.IapRepository;

import dagger.internal.Preconditions;

public final class ProvideIapRepositoryFactory {
    public static IapRepository provideIapRepository(AppModule appModule, InAppPurchaseService inAppPurchaseService) {
        IapRepository provideIapRepository = appModule.provideIapRepository(inAppPurchaseService);
        // Dagger's check throws a NullPointerException if AppModule returns null, so injection
        // sites never receive a null repository.
        Preconditions.checkNotNullFromProvides(provideIapRepository);
        return provideIapRepository;
    }
}

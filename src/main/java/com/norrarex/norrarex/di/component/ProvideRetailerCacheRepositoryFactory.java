package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.RetailerService;
import com.norrarex.norrarex.repository.retailercache.RetailerCacheRepository;

import dagger.internal.Preconditions;

public final class ProvideRetailerCacheRepositoryFactory {
    public static RetailerCacheRepository provideRetailerCacheRepository(AppModule appModule, RetailerService retailerService) {
        // Takes the same RetailerService input as the retailer repository factory. Each call goes
        // back to AppModule, and nothing is cached here.
        RetailerCacheRepository provideRetailerCacheRepository = appModule.provideRetailerCacheRepository(retailerService);
        Preconditions.checkNotNullFromProvides(provideRetailerCacheRepository);
        return provideRetailerCacheRepository;
    }
}

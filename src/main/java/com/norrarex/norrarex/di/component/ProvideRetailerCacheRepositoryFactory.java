/*
 * Static helper that obtains the RetailerInteractor from AppModule.provideRetailerInteractor with
 * the given RetailerService. It applies Dagger's null check before returning.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.RetailerService;
import com.norrarex.norrarex.feed.retailer.RetailerInteractor;

import dagger.internal.Preconditions;

public final class ProvideRetailerCacheRepositoryFactory {
    public static RetailerInteractor provideRetailerCacheRepository(AppModule appModule, RetailerService retailerService) {
        RetailerInteractor provideRetailerCacheRepository = appModule.provideRetailerInteractor(retailerService);
        Preconditions.checkNotNullFromProvides(provideRetailerCacheRepository);
        return provideRetailerCacheRepository;
    }
}

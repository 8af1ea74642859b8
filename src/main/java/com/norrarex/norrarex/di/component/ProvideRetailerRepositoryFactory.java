/*
 * Static helper that supplies the PlacesService from AppModule.provideRetailerRepository, built
 * with the resolved RetailerService. A null result is rejected.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.RetailerService;
import com.norrarex.norrarex.retailerspaces.PlacesService;

import dagger.internal.Preconditions;

public final class ProvideRetailerRepositoryFactory {
    public static PlacesService provideRetailerRepository(AppModule appModule, RetailerService retailerService) {
        PlacesService provideRetailerRepository = appModule.provideRetailerRepository(retailerService);
        Preconditions.checkNotNullFromProvides(provideRetailerRepository);
        return provideRetailerRepository;
    }
}

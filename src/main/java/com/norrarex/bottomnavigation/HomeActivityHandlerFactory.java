/*
 * Static helper that gets the retailer-spaces source from BottomNavModule, which picks the
 * retrying or the last-retailer variant from a config flag. Callers pass the interactor, key-value
 * store and config service straight through, and a null result throws instead of reaching the
 * caller.
 */
package com.norrarex.bottomnavigation;

import com.norrarex.norrarex.feed.home.HomeActivityInteractor;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.ui.activities.RetailerSpacesSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class HomeActivityHandlerFactory implements Factory<RetailerSpacesSource> {
    public static RetailerSpacesSource provideHomeActivityHandler(BottomNavModule bottomNavModule, HomeActivityInteractor homeActivityInteractor, KeyValueStore sharedPreferenceService, AppConfigService appConfigService) {
        RetailerSpacesSource provideHomeActivityHandler = bottomNavModule.provideHomeActivityHandler(homeActivityInteractor, sharedPreferenceService, appConfigService);
        Preconditions.checkNotNull(provideHomeActivityHandler);
        return provideHomeActivityHandler;
    }
}

package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.stampcards.StampCardRepository;

import dagger.internal.Preconditions;

/**
 * Static helper that supplies the StampCardRepository by calling AppModule.provideCacheStore,
 * adding only the null check.
 */
public final class ProvideCacheStoreFactory {
    public static StampCardRepository provideCacheStore(AppModule appModule) {
        StampCardRepository provideCacheStore = appModule.provideCacheStore();
        // A null StampCardRepository from AppModule throws NullPointerException here.
        Preconditions.checkNotNullFromProvides(provideCacheStore);
        return provideCacheStore;
    }
}

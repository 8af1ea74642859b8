package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.feed.cache.CacheRepository;

import dagger.internal.Preconditions;

public final class ProvideCacheStoreFactory {
    public static CacheRepository provideCacheStore(AppModule appModule) {
        CacheRepository provideCacheStore = appModule.provideCacheStore();
        // A null CacheRepository from AppModule throws NullPointerException here.
        Preconditions.checkNotNullFromProvides(provideCacheStore);
        return provideCacheStore;
    }
}

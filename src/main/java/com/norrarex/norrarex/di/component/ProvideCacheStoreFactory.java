package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.repository.cache.CacheStore;

import dagger.internal.Preconditions;

public final class ProvideCacheStoreFactory {
    public static CacheStore provideCacheStore(AppModule appModule) {
        CacheStore provideCacheStore = appModule.provideCacheStore();
        // A null CacheStore from AppModule throws NullPointerException here.
        Preconditions.checkNotNullFromProvides(provideCacheStore);
        return provideCacheStore;
    }
}

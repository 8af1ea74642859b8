/*
 * Dagger Factory for RefreshSignal. create() wraps a module, and get() calls
 * AppModule.provideFeatureStore through a null check. get() itself keeps no result, so each call
 * builds a new RefreshSignalImpl unless its caller caches it.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.feed.RefreshSignal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideFeatureStoreFactory implements Factory<RefreshSignal> {
    private final AppModule module;

    public ProvideFeatureStoreFactory(AppModule module) {
        this.module = module;
    }

    public static ProvideFeatureStoreFactory create(AppModule module) {
        return new ProvideFeatureStoreFactory(module);
    }

    public static RefreshSignal provideFeatureStore(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideFeatureStore());
    }

    @Override
    public RefreshSignal get() {
        return provideFeatureStore(module);
    }
}

/*
 * Supplies SeasonService to Dagger by calling provideSeasonService on the held RequesterModule on
 * every get(). A null result is rejected with a NullPointerException by checkNotNullFromProvides.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.SeasonService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSeasonsRequesterFactory implements Factory<SeasonService> {
    private final RequesterModule module;

    public ProvideSeasonsRequesterFactory(RequesterModule module) {
        this.module = module;
    }

    public static SeasonService provideSeasonsRequester(RequesterModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSeasonService());
    }

    public SeasonService get() {
        return provideSeasonsRequester(module);
    }
}

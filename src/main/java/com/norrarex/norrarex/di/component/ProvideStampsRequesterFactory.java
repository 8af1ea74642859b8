/*
 * Supplies StampCardService to Dagger: each get() calls provideStampCardService on the held
 * RequesterModule. checkNotNullFromProvides throws a NullPointerException if the module returns
 * null.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.StampCardService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideStampsRequesterFactory implements Factory<StampCardService> {
    private final RequesterModule module;

    public ProvideStampsRequesterFactory(RequesterModule module) {
        this.module = module;
    }

    public static StampCardService provideStampsRequester(RequesterModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideStampCardService());
    }

    public StampCardService get() {
        return provideStampsRequester(module);
    }
}

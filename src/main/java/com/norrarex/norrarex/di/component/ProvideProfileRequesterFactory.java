/*
 * Supplies SessionService to Dagger by calling provideSessionService on the held RequesterModule
 * each time get() runs. checkNotNullFromProvides turns a null result into a NullPointerException.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.lib.d.d.api.SessionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideProfileRequesterFactory implements Factory<SessionService> {
    private final RequesterModule module;

    public ProvideProfileRequesterFactory(RequesterModule module) {
        this.module = module;
    }

    public static SessionService provideSessionRequester(RequesterModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideSessionService());
    }

    public SessionService get() {
        return provideSessionRequester(module);
    }
}

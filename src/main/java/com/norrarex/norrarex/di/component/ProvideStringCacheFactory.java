/*
 * Static helper that gets the MessageBuilder from AppProvidersModule.provideStringCache, which
 * constructs a new one from the Context. A null result is rejected.
 */
package com.norrarex.norrarex.di.component;

import android.content.Context;

import com.norrarex.norrarex.mvp.MessageBuilder;

import dagger.internal.Preconditions;

public final class ProvideStringCacheFactory {
    public static MessageBuilder provideStringCache(AppProvidersModule appProvidersModule, Context context) {
        MessageBuilder provideStringCache = appProvidersModule.provideStringCache(context);
        Preconditions.checkNotNullFromProvides(provideStringCache);
        return provideStringCache;
    }
}

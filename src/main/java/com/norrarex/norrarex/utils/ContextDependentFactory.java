/*
 * Dagger factory that builds a new AnalyticsStrings from the Context supplied by its Provider.
 * Each get call fetches the Context again and creates a fresh instance.
 */
package com.norrarex.norrarex.utils;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextDependentFactory implements Factory<AnalyticsStrings> {
    private final Provider<Context> provider;

    public ContextDependentFactory(Provider<Context> provider2) {
        this.provider = provider2;
    }

    public static ContextDependentFactory create(Provider<Context> provider2) {
        return new ContextDependentFactory(provider2);
    }

    @Override
    public AnalyticsStrings get() {
        // Nothing is cached, so every call returns a different AnalyticsStrings object.
        return newInstance(this.provider.get());
    }

    public static AnalyticsStrings newInstance(Context context) {
        return new AnalyticsStrings(context);
    }
}

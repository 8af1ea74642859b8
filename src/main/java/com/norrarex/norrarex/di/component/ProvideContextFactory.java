/*
 * Dagger factory for the Context binding. get pulls the Application from its provider at call time
 * and passes it to AppProvidersModule.provideContext, which returns that same Application. The
 * static provideContext lets callers go through the module without a factory object. Both paths
 * share one null check.
 */
package com.norrarex.norrarex.di.component;

import android.app.Application;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideContextFactory implements Factory<Context> {
    private final Provider<Application> applicationProvider;
    private final AppProvidersModule module;

    public ProvideContextFactory(AppProvidersModule appProvidersModule, Provider<Application> provider) {
        this.module = appProvidersModule;
        this.applicationProvider = provider;
    }

    public static ProvideContextFactory create(AppProvidersModule appProvidersModule, Provider<Application> provider) {
        return new ProvideContextFactory(appProvidersModule, provider);
    }

    public static Context provideContext(AppProvidersModule appProvidersModule, Application application) {
        Context provideContext = appProvidersModule.provideContext(application);
        Preconditions.checkNotNullFromProvides(provideContext);
        return provideContext;
    }

    @Override
    public Context get() {
        return provideContext(this.module, this.applicationProvider.get());
    }
}

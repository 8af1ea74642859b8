/*
 * Dagger factory for the AppConfigService binding. get delegates to the static provideAppConfig,
 * which calls AppProvidersModule.provideAppConfigStore and rejects a null result. Nothing is
 * cached between calls, so with the module shown each get returns a new FeatureFlags.
 */
package com.norrarex.norrarex.di.component;

import com.norrarex.norrarex.location.AppConfigService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideAppConfigFactory implements Factory<AppConfigService> {
    private final AppProvidersModule module;

    public ProvideAppConfigFactory(AppProvidersModule appProvidersModule) {
        this.module = appProvidersModule;
    }

    public static ProvideAppConfigFactory create(AppProvidersModule appProvidersModule) {
        return new ProvideAppConfigFactory(appProvidersModule);
    }

    public static AppConfigService provideAppConfig(AppProvidersModule appProvidersModule) {
        AppConfigService provideAppConfigStore = appProvidersModule.provideAppConfigStore();
        Preconditions.checkNotNullFromProvides(provideAppConfigStore);
        return provideAppConfigStore;
    }

    @Override
    public AppConfigService get() {
        return provideAppConfig(this.module);
    }
}

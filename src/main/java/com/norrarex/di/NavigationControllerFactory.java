/*
 * Dagger factory for the push handler. It stores the module and one provider per dependency, and
 * get resolves all four providers before delegating to the static provide method. That method asks
 * NavigationModule to build the handler and throws if the result is null. Nothing is cached here:
 * each get call builds a new handler, so sharing one instance depends on the scoping applied
 * around this factory.
 */
package com.norrarex.di;

import com.norrarex.norrarex.app.receivers.PushHandler;
import com.norrarex.norrarex.nav.destination.HomeClassSupplier;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.KeyValueStore;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NavigationControllerFactory implements Factory<PushHandler> {
    private final Provider<AnalyticsTracker> analyticsProvider;
    private final Provider<AppConfigService> appConfigProvider;
    private final NavigationModule module;
    private final Provider<KeyValueStore> sharedPreferenceProvider;
    private final Provider<HomeClassSupplier> specifierProvider;

    public NavigationControllerFactory(NavigationModule navigationModule, Provider<HomeClassSupplier> specifierProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<KeyValueStore> sharedPreferenceProvider, Provider<AppConfigService> appConfigProvider) {
        this.module = navigationModule;
        this.specifierProvider = specifierProvider;
        this.analyticsProvider = analyticsProvider;
        this.sharedPreferenceProvider = sharedPreferenceProvider;
        this.appConfigProvider = appConfigProvider;
    }

    /**
     * Static creation mirrors the constructor and takes providers rather than values, so
     * dependencies are resolved only when get runs.
     */
    public static NavigationControllerFactory create(NavigationModule navigationModule, Provider<HomeClassSupplier> specifierProvider, Provider<AnalyticsTracker> analyticsProvider, Provider<KeyValueStore> sharedPreferenceProvider, Provider<AppConfigService> appConfigProvider) {
        return new NavigationControllerFactory(navigationModule, specifierProvider, analyticsProvider, sharedPreferenceProvider, appConfigProvider);
    }

    public static PushHandler provideNavigationController(NavigationModule navigationModule, HomeClassSupplier specifier, AnalyticsTracker analyticsTracker, KeyValueStore sharedPreferenceService, AppConfigService appConfigService) {
        // Public and static, so code that already holds the four values can call it directly
        // without providers.
        PushHandler provideNavigationController = navigationModule.provideNavigationController(specifier, analyticsTracker, sharedPreferenceService, appConfigService);
        Preconditions.checkNotNull(provideNavigationController);
        return provideNavigationController;
    }

    @Override
    public PushHandler get() {
        // Providers are resolved in argument order: home-class supplier, analytics, key-value
        // store, then config; each call asks every provider afresh.
        return provideNavigationController(this.module, this.specifierProvider.get(), this.analyticsProvider.get(), this.sharedPreferenceProvider.get(), this.appConfigProvider.get());
    }
}

/*
 * Supplies a Navigator to Dagger. get fetches a context, the app config and the experiment service
 * from its providers when it is called, then passes them with the module to the static
 * provideNavigator. That method builds the navigator through NavigatorModule and null-checks the
 * result. Because the module constructs a new AppNavigator each time, every get returns a new
 * instance.
 */
package com.norrarex.navigation;

import android.content.Context;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.nav.destination.Navigator;

public final class NavigatorModule_ProvideNavigatorFactory implements dagger.internal.Factory<Navigator> {
    private final NavigatorModule module;
    /**
     * Providers are only stored by the constructor, and their dependencies are fetched when get
     * runs.
     */
    private final javax.inject.Provider<Context> appContextProvider;
    private final javax.inject.Provider<AppConfigService> appConfigServiceProvider;
    private final javax.inject.Provider<ExperimentService> experimentServiceProvider;

    public NavigatorModule_ProvideNavigatorFactory(NavigatorModule module, javax.inject.Provider<Context> appContextProvider, javax.inject.Provider<AppConfigService> appConfigServiceProvider, javax.inject.Provider<ExperimentService> experimentServiceProvider) {
        this.module = module;
        this.appContextProvider = appContextProvider;
        this.appConfigServiceProvider = appConfigServiceProvider;
        this.experimentServiceProvider = experimentServiceProvider;
    }

    @Override
    public Navigator get() {
        // Asks all three providers for an instance on each call, so the new navigator receives
        // whatever they return at that moment.
        return provideNavigator(module, appContextProvider.get(), appConfigServiceProvider.get(), experimentServiceProvider.get());
    }

    /**
     * Static entry that calls the module's provideNavigator and passes the result through
     * dagger.internal.Preconditions.e before returning it.
     */
    public static Navigator provideNavigator(NavigatorModule module, Context appContext, AppConfigService appConfigService, ExperimentService experimentService) {
        Navigator navigator = module.provideNavigator(appContext, appConfigService, experimentService);
        // Throws if the module ever returns null, which keeps the Factory contract of a non-null
        // result.
        dagger.internal.Preconditions.checkNotNull(navigator);
        return navigator;
    }
}

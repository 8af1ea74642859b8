/*
 * Dagger Factory that assembles a SupportContact from seven dependencies supplied by providers.
 * The constructor only stores the module and the providers. get() resolves each provider and hands
 * the values to the static method, which calls AppModule.provideHelpCentreService. Because the
 * module method is unscoped and this class holds no cached value, every get() produces a new
 * SupportContactService.
 */
package com.norrarex.norrarex.di.component;

import android.content.Context;

import com.norrarex.norrarex.nav.destination.Navigator;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ExperimentService;
import com.norrarex.norrarex.location.LocationDataSource;
import com.norrarex.norrarex.location.SessionRepository;
import com.norrarex.norrarex.helpcentre.HelpCentreService;
import com.norrarex.norrarex.helpcentre.SupportContact;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideHelpCentreServiceFactory implements Factory<SupportContact> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<SessionRepository> securedPreferenceServiceProvider;
    private final Provider<ExperimentService> experimentServiceProvider;
    private final Provider<LocationDataSource> regionManagerServiceProvider;
    private final Provider<AppConfigService> appConfigServiceProvider;
    private final Provider<Navigator> appNavigationProvider;
    private final Provider<HelpCentreService> helpCentreServiceInterfaceProvider;

    /**
     * Nothing is resolved here. Building the factory creates no dependencies, and a provider that
     * cannot supply its value fails only when get() calls it.
     */
    public ProvideHelpCentreServiceFactory(AppModule module, Provider<Context> contextProvider,
                                           Provider<SessionRepository> securedPreferenceServiceProvider,
                                           Provider<ExperimentService> experimentServiceProvider,
                                           Provider<LocationDataSource> regionManagerServiceProvider,
                                           Provider<AppConfigService> appConfigServiceProvider,
                                           Provider<Navigator> appNavigationProvider,
                                           Provider<HelpCentreService> helpCentreServiceInterfaceProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.securedPreferenceServiceProvider = securedPreferenceServiceProvider;
        this.experimentServiceProvider = experimentServiceProvider;
        this.regionManagerServiceProvider = regionManagerServiceProvider;
        this.appConfigServiceProvider = appConfigServiceProvider;
        this.appNavigationProvider = appNavigationProvider;
        this.helpCentreServiceInterfaceProvider = helpCentreServiceInterfaceProvider;
    }

    /**
     * Argument order mirrors AppModule.provideHelpCentreService parameter for parameter. If the
     * module returns null, checkNotNullFromProvides throws a NullPointerException, so callers
     * never receive a null SupportContact.
     */
    public static SupportContact provideHelpCentreService(AppModule module, Context context, SessionRepository securedPreferenceService, ExperimentService experimentService, LocationDataSource regionManagerService, AppConfigService appConfigService, Navigator appNavigation, HelpCentreService helpCentreServiceInterface) {
        return Preconditions.checkNotNullFromProvides(module.provideHelpCentreService(context, securedPreferenceService, experimentService, regionManagerService, appConfigService, appNavigation, helpCentreServiceInterface));
    }

    /**
     * Each call returns a fresh SupportContactService, because neither this method nor the module
     * method caches the result.
     */
    public SupportContact get() {
        // All seven providers are queried on every call, in parameter order. Unscoped bindings
        // such as SessionRepository yield a new instance each time. LocationDataSource is
        // @Singleton in AppModule, so it comes back as the shared instance.
        return provideHelpCentreService(module, contextProvider.get(),
                securedPreferenceServiceProvider.get(),
                experimentServiceProvider.get(),
                regionManagerServiceProvider.get(),
                appConfigServiceProvider.get(),
                appNavigationProvider.get(),
                helpCentreServiceInterfaceProvider.get());
    }
}

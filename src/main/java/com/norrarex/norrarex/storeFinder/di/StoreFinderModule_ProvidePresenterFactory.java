/*
 * Factory that produces a StoreFinderView by drawing each dependency from its Provider and handing
 * them to StoreFinderModule.providePresenter. get() resolves all six providers on every call, then
 * delegates to the static proxyProvidePresenter. That method can also be called directly with
 * ready instances, and both paths reject a null result.
 */
package com.norrarex.norrarex.storeFinder.di;

import com.norrarex.lib.d.d.api.OutletService;
import com.norrarex.norrarex.findstore.StoreFinderView;
import com.norrarex.norrarex.retailerspaces.PlacesService;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class StoreFinderModule_ProvidePresenterFactory implements Factory<StoreFinderView> {
    /**
     * Module whose providePresenter does the actual construction.
     */
    private final StoreFinderModule module;
    /**
     * The providers themselves are stored, not their values, so every get() asks each one again.
     */
    private final Provider<FindStoreFragment> findStoreFragmentProvider;
    private final Provider<OutletService> locationRequesterProvider;
    private final Provider<AnalyticsTracker> analyticsServiceProvider;
    private final Provider<AnalyticsStrings> analyticsStringValueServiceProvider;
    private final Provider<PlacesService> interactorProvider;
    private final Provider<AppConfigService> appConfigServiceProvider;

    /**
     * Stores the module and providers as given and resolves nothing yet.
     */
    public StoreFinderModule_ProvidePresenterFactory(StoreFinderModule module, Provider<FindStoreFragment> findStoreFragmentProvider, Provider<OutletService> locationRequesterProvider, Provider<AnalyticsTracker> analyticsServiceProvider, Provider<AnalyticsStrings> analyticsStringValueServiceProvider, Provider<PlacesService> interactorProvider, Provider<AppConfigService> appConfigServiceProvider) {
        this.module = module;
        this.findStoreFragmentProvider = findStoreFragmentProvider;
        this.locationRequesterProvider = locationRequesterProvider;
        this.analyticsServiceProvider = analyticsServiceProvider;
        this.analyticsStringValueServiceProvider = analyticsStringValueServiceProvider;
        this.interactorProvider = interactorProvider;
        this.appConfigServiceProvider = appConfigServiceProvider;
    }

    @Override
    public StoreFinderView get() {
        // Providers are resolved in parameter order: fragment, outlet service, analytics tracker,
        // analytics strings, places service, app config. Two calls can therefore yield presenters
        // built from different dependency instances.
        return proxyProvidePresenter(module, findStoreFragmentProvider.get(), locationRequesterProvider.get(), analyticsServiceProvider.get(), analyticsStringValueServiceProvider.get(), interactorProvider.get(), appConfigServiceProvider.get());
    }

    public static StoreFinderView proxyProvidePresenter(StoreFinderModule storeFinderModule, FindStoreFragment findStoreFragment, OutletService locationRequester, AnalyticsTracker analyticsService, AnalyticsStrings analyticsStringValueService, PlacesService interactor, AppConfigService appConfigService) {
        StoreFinderView presenter = storeFinderModule.providePresenter(findStoreFragment, locationRequester, analyticsService, analyticsStringValueService, interactor, appConfigService);
        // Throws NullPointerException if providePresenter returns null, so get() never returns
        // null.
        Preconditions.checkNotNull(presenter);
        return presenter;
    }
}

package com.norrarex.norrarex.storeFinder.di;

import com.norrarex.lib.app.location.permissions.LocationRequester;
import com.norrarex.norrarex.findstore.StoreFinderView;
import com.norrarex.norrarex.interactors.stores.StoreFinderInteractor;
import com.norrarex.norrarex.services.AppConfigServiceInterface;
import com.norrarex.norrarex.services.analytics.AnalyticsServiceInterface;
import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import com.norrarex.norrarex.storeFinder.di.Factory;
import dagger.internal.Preconditions;

public final class StoreFinderModule_ProvidePresenterFactory implements Factory<StoreFinderView> {
    /**
     * Forwards its arguments to providePresenter in the same order. The module method has no scope
     * annotation, so every call yields a new FindStorePresenter.
     */
    public static StoreFinderView proxyProvidePresenter(StoreFinderModule storeFinderModule, FindStoreFragment findStoreFragment, LocationRequester locationRequester, AnalyticsServiceInterface analyticsService, AnalyticsStrings analyticsStringValueService, StoreFinderInteractor interactor, AppConfigServiceInterface appConfigService) {
        StoreFinderView presenter = storeFinderModule.providePresenter(findStoreFragment, locationRequester, analyticsService, analyticsStringValueService, interactor, appConfigService);
        // The result goes through Preconditions.e before it is returned.
        Preconditions.checkNotNull(presenter);
        return presenter;
    }
}

/*
 * Static helper that gets the detail presenter from StoreDetailModule and refuses a null result.
 */
package com.norrarex.norrarex.storeFinder.di;

import com.norrarex.norrarex.findstore.FindStorePresenterContract;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The class is abstract and only its static method is used, so it is never instantiated.
 */
public abstract class StoreDetailModule_ProvidePresenterFactory implements Factory<FindStorePresenterContract> {
    public static FindStorePresenterContract proxyProvideDetailPresenter(StoreDetailModule storeDetailModule, StoreDetailActivity storeDetailActivity, AnalyticsTracker analyticsService, AppConfigService appConfigService) {
        FindStorePresenterContract presenter = storeDetailModule.provideDetailPresenter(storeDetailActivity, analyticsService, appConfigService);
        // Preconditions.checkNotNull throws NullPointerException if the module returns null, so
        // callers never receive a null presenter.
        Preconditions.checkNotNull(presenter);
        return presenter;
    }
}

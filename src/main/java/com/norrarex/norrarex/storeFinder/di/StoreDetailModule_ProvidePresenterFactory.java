package com.norrarex.norrarex.storeFinder.di;

import com.norrarex.norrarex.findstore.FindStorePresenterContract;
import com.norrarex.norrarex.services.AppConfigServiceInterface;
import com.norrarex.norrarex.services.analytics.AnalyticsServiceInterface;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;

import com.norrarex.norrarex.storeFinder.di.Factory;
import dagger.internal.Preconditions;

public final class StoreDetailModule_ProvidePresenterFactory implements Factory<FindStorePresenterContract> {
    /**
     * Static entry for the FindStorePresenterContract binding. It forwards the activity and
     * services to provideDetailPresenter unchanged.
     */
    public static FindStorePresenterContract proxyProvideDetailPresenter(StoreDetailModule storeDetailModule, StoreDetailActivity storeDetailActivity, AnalyticsServiceInterface analyticsService, AppConfigServiceInterface appConfigService) {
        FindStorePresenterContract presenter = storeDetailModule.provideDetailPresenter(storeDetailActivity, analyticsService, appConfigService);
        // The result passes through Preconditions.e before it is returned.
        Preconditions.checkNotNull(presenter);
        return presenter;
    }
}

/*
 * Dagger module that supplies the store detail screen's presenter.
 */
package com.norrarex.norrarex.storeFinder.di;

import com.norrarex.norrarex.findstore.FindStorePresenterContract;
import com.norrarex.norrarex.findstore.OutletInfoPresenter;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;

import dagger.Module;
import dagger.Provides;

@Module
public final class StoreDetailModule {

    @Provides
    public final FindStorePresenterContract provideDetailPresenter(StoreDetailActivity activity, AnalyticsTracker analyticsService, AppConfigService appConfigServiceInterface) {
        // Builds a fresh OutletInfoPresenter from the activity's lifecycle events, the activity
        // itself and the two services. No scope is declared, so each request gets a new instance.
        return new OutletInfoPresenter(activity.getLifecycleEvents(), activity, analyticsService, appConfigServiceInterface);
    }


}

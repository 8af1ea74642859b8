package com.norrarex.norrarex.storeFinder.di;

import com.norrarex.norrarex.findstore.FindStorePresenterContract;
import com.norrarex.norrarex.findstore.OutletInfoPresenter;
import com.norrarex.norrarex.services.AppConfigServiceInterface;
import com.norrarex.norrarex.services.analytics.AnalyticsServiceInterface;
import com.norrarex.norrarex.storeFinder.ui.activities.StoreDetailActivity;

import dagger.Module;
import dagger.Provides;

@Module
public final class StoreDetailModule {

    @Provides
    public final FindStorePresenterContract provideDetailPresenter(StoreDetailActivity activity, AnalyticsServiceInterface analyticsService, AppConfigServiceInterface appConfigServiceInterface) {
        // Each call makes a new OutletInfoPresenter tied to the activity's lifecycle. The activity
        // itself is passed in as the view.
        return new OutletInfoPresenter(activity.getLifecycle(), activity, analyticsService, appConfigServiceInterface);
    }


}

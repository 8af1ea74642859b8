package com.norrarex.norrarex.di;

import com.norrarex.lib.d.d.api.RetailerService;
import com.norrarex.norrarex.stampcard2.StampCardPresenter;
import com.norrarex.norrarex.stampcard2.StampCardPresenterImpl;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.ui.activities.DetailedStampCardAlligatorActivity;

import dagger.Module;
import dagger.Provides;

@Module
public final class DetailedStampCardModule {
    @Provides
    public final StampCardPresenter provideStampCardPresenter(DetailedStampCardAlligatorActivity activity, RegionAnalyticsTracker mixPanelServiceInterface, AppConfigService appConfigServiceInterface, RetailerService retailerRequester) {
        // The activity is both the first argument and, through getLifecycleEvents, the second. The
        // remaining services are forwarded in the order this method receives them.
        return new StampCardPresenterImpl(activity, activity.getLifecycleEvents(), mixPanelServiceInterface, appConfigServiceInterface, retailerRequester);
    }


}

package com.norrarex.norrarex.retailer;

import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.retailerspace.RetailerSpaceView;
import com.norrarex.norrarex.retailerspace.RetailerSwitcherPresenter;
import com.norrarex.norrarex.retailerspaces.PlacesService;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

/**
 * The switcher sheet's presenter works on the sheet itself (its navigator and lifecycle); its
 * analytics name the switcher drawer.
 */
@Module
public abstract class RetailerSwitcherModule {

    // Built here rather than through its @Inject constructor: the hosts' graphs already bind an
    // unqualified lifecycle stream (the dashboard's), and the sheet's own must go in.
    @Provides
    static RetailerSpaceView providePresenter(RetailerSwitcherBottomSheet sheet, PlacesService placesService,
                                              AppConfigService appConfigService) {
        return new RetailerSwitcherPresenter(sheet.getLifecycleEvents(), sheet, placesService, appConfigService);
    }

    @Binds
    abstract RetailerCallback bindAnalytics(AnalyticsDelegate analytics);

    @Binds
    abstract RetailerNameProvider bindName(RetailerSwitcherAnalytics name);
}

/*
 * Static factory that builds a StampCardPresenter for a DetailedStampCardAlligatorActivity through
 * DetailedStampCardModule, forwarding the analytics tracker, app config service and retailer
 * service.
 */
package com.norrarex.norrarex.di;

import com.norrarex.lib.d.d.api.RetailerService;
import com.norrarex.norrarex.stampcard2.StampCardPresenter;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.analytics.RegionAnalyticsTracker;
import com.norrarex.norrarex.ui.activities.DetailedStampCardAlligatorActivity;

public abstract class StampCardPresenterFactory implements dagger.internal.Factory<StampCardPresenter> {
    /**
     * Parameters after the module are passed on in the same order. The module makes a new
     * StampCardPresenterImpl on each call, and a null result would throw NullPointerException at
     * the check below.
     */
    public static StampCardPresenter create(DetailedStampCardModule module,
                                            DetailedStampCardAlligatorActivity activity,
                                            RegionAnalyticsTracker mixPanelService,
                                            AppConfigService appConfigService,
                                            RetailerService retailerRequester) {
        StampCardPresenter presenter =
                module.provideStampCardPresenter(activity, mixPanelService, appConfigService, retailerRequester);
        dagger.internal.Preconditions.checkNotNull(presenter);
        return presenter;
    }


}

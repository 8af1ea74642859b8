/*
 * Supplies RetailerPresenterContract instances to Dagger by forwarding all five dependencies
 * unchanged to the module. The class is abstract and holds no state, so callers go through the
 * static provideInstance.
 */
package com.norrarex.norrarex.places;

import com.norrarex.norrarex.retailerspaces.PlacesService;
import com.norrarex.norrarex.feed.retailers.RetailerGroupsInteractor;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.internal.Factory;

public abstract class PlacesPresenterFactory implements Factory<RetailerPresenterContract> {
    /**
     * Builds through PlacesModule.providePlacesPresenter, so changes to presenter wiring belong in
     * the module; the result passes through dagger.internal.Preconditions.checkNotNull before being returned.
     */
    public static RetailerPresenterContract provideInstance(PlacesModule module, ChooseMyPlaceFragment fragment, AnalyticsTracker analyticsServiceInterface, PlacesService placesService, RetailerGroupsInteractor retailerGroupsInteractor, Navigator mainNavigator) {
        // Arguments keep the order of providePlacesPresenter; fragment first, navigator last.
        RetailerPresenterContract res = module.providePlacesPresenter(fragment, analyticsServiceInterface, placesService, retailerGroupsInteractor, mainNavigator);
        dagger.internal.Preconditions.checkNotNull(res);
        return res;
    }
}

/*
 * Dagger module providing the places presenter contract as a RetailerPresenter. The presenter is
 * built from the chooser fragment, its lifecycle events, analytics, the places service, the
 * retailer groups interactor and the navigator. The method has no scope annotation, so each
 * provision builds a new presenter.
 */
package com.norrarex.norrarex.places;

import com.norrarex.norrarex.retailerspaces.PlacesService;
import com.norrarex.norrarex.feed.retailers.RetailerGroupsInteractor;
import com.norrarex.norrarex.navigation.Navigator;
import com.norrarex.norrarex.analytics.AnalyticsTracker;

import dagger.Module;
import dagger.Provides;

@Module
public final class PlacesModule {
    @Provides
    public final RetailerPresenterContract providePlacesPresenter(ChooseMyPlaceFragment fragment, AnalyticsTracker analyticsServiceInterface, PlacesService placesService, RetailerGroupsInteractor retailerGroupsInteractor, Navigator mainNavigator) {
        return new RetailerPresenter(fragment, fragment.getLifecycleEvents(), analyticsServiceInterface, placesService, retailerGroupsInteractor, mainNavigator);
    }
}

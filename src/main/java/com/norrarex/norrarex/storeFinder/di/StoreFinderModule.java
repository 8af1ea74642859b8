/*
 * Dagger module for the store finder fragment. It builds the presenter and returns the same
 * FindStoreFragment under three interface types, so view, lifecycle source and results view are
 * all one object.
 */
package com.norrarex.norrarex.storeFinder.di;

import com.norrarex.lib.d.d.api.OutletService;
import com.norrarex.norrarex.findstore.FindStorePresenter;
import com.norrarex.norrarex.findstore.StoreFinderResultsView;
import com.norrarex.norrarex.findstore.StoreFinderView;
import com.norrarex.norrarex.retailerspaces.PlacesService;
import com.norrarex.norrarex.location.AppConfigService;
import com.norrarex.norrarex.location.ConnectivityMonitor;
import com.norrarex.norrarex.location.MapsLocationTracker;
import com.norrarex.norrarex.services.LocationManagerService;
import com.norrarex.norrarex.analytics.AnalyticsTracker;
import com.norrarex.norrarex.fragments.LifecycleEventSource;
import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragment;
import com.norrarex.norrarex.storeFinder.ui.fragments.FindStoreFragmentInterface;
import com.norrarex.norrarex.utils.AnalyticsStrings;

import dagger.Module;
import dagger.Provides;

@Module
public final class StoreFinderModule {

    /**
     * The fragment is passed both as the lifecycle source and as a direct argument.
     * requireContextOrApp is called once for each of the three services built here.
     */
    @Provides
    public final StoreFinderView providePresenter(FindStoreFragment fragment, OutletService locationRequester, AnalyticsTracker analyticsService, AnalyticsStrings analyticsStringValueService, PlacesService interactor, AppConfigService appConfigService) {
        // The presenter follows the fragment's own lifecycle. ConnectivityMonitor, LocationManagerService
        // and MapsLocationTracker are built here from the fragment's context on every call rather
        // than injected, so each presenter gets its own instances.
        return new FindStorePresenter(fragment.getLifecycleEvents(), fragment, locationRequester, new ConnectivityMonitor(fragment.requireContextOrApp()), analyticsService, analyticsStringValueService, new LocationManagerService(fragment.requireContextOrApp()), new MapsLocationTracker(fragment.requireContextOrApp()), interactor, appConfigService);
    }


    @Provides
    public final FindStoreFragmentInterface provideStoreFinderFragmentView(FindStoreFragment fragment) {
        // Returns the fragment itself, so the view interface and the fragment are the same object.
        return fragment;
    }


    @Provides
    public final LifecycleEventSource provideFragmentHost(FindStoreFragment fragment) {
        // Anything that asks for a LifecycleEventSource here receives the fragment.
        return fragment;
    }


    @Provides
    public final StoreFinderResultsView provideResultsView(FindStoreFragment fragment) {
        // Same fragment again, now as the view type that StoreFinderView is bound to through
        // BasePresenter2.
        return fragment;
    }


}

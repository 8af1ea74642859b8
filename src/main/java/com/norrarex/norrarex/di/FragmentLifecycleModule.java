/*
 * Dagger module for the discover screen. It exposes the DiscoverFragment's lifecycle events and
 * the fragment itself as OutletListView. It also maps concrete classes to the interfaces the
 * screen requests: DiscoverStore as DiscoverRepository, LocationManagerService as
 * LocationCapabilities, PlacesHelper as PlacesSearchService, and DiscoverMapPresenter as
 * OutletMapView through the included bindings module.
 */
package com.norrarex.norrarex.di;

import com.norrarex.norrarex.fragments.DiscoverFragment;
import com.norrarex.norrarex.mvp.LifecycleEvent;
import com.norrarex.norrarex.discover.map.DiscoverMapPresenter;
import com.norrarex.norrarex.discover.map.OutletListView;
import com.norrarex.norrarex.discover.map.OutletMapView;
import com.norrarex.norrarex.location.DiscoverRepository;
import com.norrarex.norrarex.location.DiscoverStore;
import com.norrarex.norrarex.location.LocationCapabilities;
import com.norrarex.norrarex.services.LocationManagerService;
import com.norrarex.norrarex.location.PlacesHelper;
import com.norrarex.norrarex.location.PlacesSearchService;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;

@Module(includes = {FragmentLifecycleModule.FragmentBindingsModule.class})
public final class FragmentLifecycleModule {

    // This is an interface because @Binds methods must be abstract, and the outer @Module includes
    // it so this binding joins the same graph.
    @Module
    public interface FragmentBindingsModule {

        @Binds
        OutletMapView bindFragmentPresenter(DiscoverMapPresenter presenter);

    }

    @Provides
    public final io.reactivex.Observable<LifecycleEvent> provideLifecycle(DiscoverFragment fragment) {
        return fragment.getLifecycleEvents();
    }

    @Provides
    public final DiscoverRepository provideDiscoverRepository(DiscoverStore service) {
        return service;
    }

    @Provides
    public final OutletListView provideOutletListView(DiscoverFragment fragment) {
        return fragment;
    }

    @Provides
    public final LocationCapabilities provideLocationCapabilities(LocationManagerService service) {
        return service;
    }

    @Provides
    public final PlacesSearchService providePlacesSearchService(PlacesHelper service) {
        return service;
    }


}

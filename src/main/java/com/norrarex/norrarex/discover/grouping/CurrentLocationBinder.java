/*
 * Binds the current-location row. Of the four bind callbacks, it acts only on bindCurrentLocation,
 * which it hands to its CurrentLocationView. Header, places and retailer items are ignored, so it
 * only works paired with the holder that builds it.
 */
package com.norrarex.norrarex.discover.grouping;

public final class CurrentLocationBinder implements DiscoverBinder {
    
    private final CurrentLocationView locationView;
    private final DiscoverMvpView mvpView;
    
    public CurrentLocationBinder(CurrentLocationView view, DiscoverMvpView mvpView) {
        this.locationView = view;
        this.mvpView = mvpView;
    }
    
    @Override
    public void bindHeader(DiscoverHeaderItem discoverHeaderDataHolder) {
    }
    
    @Override
    public void bindPlaces(DiscoverPlacesItem discoverPlacesDataHolder) {
    }
    
    @Override
    public void bindCurrentLocation(DiscoverCurrentLocationItem discoverCurrentLocationDataHolder) {
        locationView.showCurrentLocation();
    }
    
    @Override
    public void bindRetailer(DiscoverRetailerItem discoverRetailer) {
    }
    
    @Override
    public void clear() {
    }
}

/*
 * Turns a header item into one of three titles on its DiscoverHeaderView. The other bind callbacks
 * and clear do nothing.
 */
package com.norrarex.norrarex.discover.grouping;

public final class DiscoverHeaderBinder implements DiscoverBinder {
    
    private final DiscoverHeaderView headerView;
    private final DiscoverMvpView mvpView;
    
    public DiscoverHeaderBinder(DiscoverHeaderView view, DiscoverMvpView mvpView) {
        this.headerView = view;
        this.mvpView = mvpView;
    }
    
    
    @Override
    public void bindHeader(DiscoverHeaderItem discoverHeaderDataHolder) {
        // Recents is tested first, so an item with both flags set shows the recents title, and one
        // with neither set falls back to locations. The initial-load header, built as (false,
        // true), lands in the recents branch.
        if (discoverHeaderDataHolder.isRecentsHeader()) {
            headerView.showRecentsHeader();
        } else if (discoverHeaderDataHolder.isRetailersHeader()) {
            headerView.showRetailersHeader();
        } else {
            headerView.showLocationsHeader();
        }
    }
    
    @Override
    public void bindPlaces(DiscoverPlacesItem discoverPlacesDataHolder) {
    }
    
    @Override
    public void bindCurrentLocation(DiscoverCurrentLocationItem discoverCurrentLocationDataHolder) {
    }
    
    @Override
    public void bindRetailer(DiscoverRetailerItem discoverRetailer) {
    }
    
    @Override
    public void clear() {
    }
}

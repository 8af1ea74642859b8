/*
 * Row item with no data of its own; it marks the current-location row and routes binding to
 * bindCurrentLocation.
 */
package com.norrarex.norrarex.discover.grouping;

public final class DiscoverCurrentLocationItem extends DiscoverItem {
    
    public DiscoverCurrentLocationItem() {
        super(DiscoverViewType.CURRENT_LOCATION);
    }
    
    @Override
    public void bind(DiscoverBinder binder) {
        binder.bindCurrentLocation(this);
    }
}

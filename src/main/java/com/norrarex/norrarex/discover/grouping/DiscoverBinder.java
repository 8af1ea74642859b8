/*
 * Visitor-style callbacks: each item calls the one method for its own type, and each binder fills
 * in only its own, leaving the rest empty. The adapter calls clear before every bind.
 */
package com.norrarex.norrarex.discover.grouping;

import com.norrarex.norrarex.viewholders.Clearable;

public interface DiscoverBinder extends Clearable {

    void bindHeader(DiscoverHeaderItem discoverHeaderDataHolder);

    void bindPlaces(DiscoverPlacesItem discoverPlacesDataHolder);

    void bindCurrentLocation(DiscoverCurrentLocationItem discoverCurrentLocationDataHolder);
    
    void bindRetailer(DiscoverRetailerItem discoverRetailer);
}

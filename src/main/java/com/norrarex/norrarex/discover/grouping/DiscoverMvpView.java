/*
 * Screen-level callbacks that holders and binders use for user actions. A place tap passes the
 * prediction and its resolved place. A retailer tap passes a space plus a closest outlet, which
 * may be null.
 */
package com.norrarex.norrarex.discover.grouping;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

public interface DiscoverMvpView {
    void onPlaceClicked(AutocompletePrediction placePrediction, Place foundPlace);

    void onCurrentLocationClicked();

    void navigateToRetailerSpace(RetailerSpace retailerSpace, Outlet closestOutlet);
}

/*
 * Listener for outlet screens. It covers choosing an outlet within a retailer space, refresh and
 * dismiss, location and code entry, distance and amount changes, index and item selection, title
 * changes, messages and errors. Distances arrive both as text and as a double named miles.
 */
package com.norrarex.norrarex.retailer.callbacks;

import com.norrarex.lib.io.model.yoyo.Location;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

public interface OutletCallbacks {

    void onOutletSelected(Outlet outlet, RetailerSpace retailerSpace);

    void onRefresh();

    void onLocationChosen(Location location, String distance);

    void onCodeEntered(String newCode);

    void onDistanceChanged(double miles);

    void onDismiss();

    void onIndexSelected(int index);

    void onMessage(String message);

    void onLocationSet(String maxDistance, double miles);

    void onAmountChanged(double amount);

    void onTitleChanged(String title);

    void onItemSelected(int position, String item);

    void onError(String error);
}

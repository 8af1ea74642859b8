/*
 * Declares the presenter operations for the store finder screen, tied to a StoreFinderResultsView
 * through BasePresenter2: map setup and display, user location requests, outlet lookup and
 * details, places and menus. DefaultImpls.fetchOutlets lets a caller pass a bit mask that chooses
 * which trailing parameters take their default values.
 */
package com.norrarex.norrarex.findstore;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.libraries.places.api.model.Place;
import com.norrarex.lib.io.model.yoyo.MenuType;
import com.norrarex.lib.io.model.yoyo.Outlet;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface StoreFinderView extends BasePresenter2<StoreFinderResultsView> {
    void showLocationRequest();

    void setListVisible(boolean visible);

    void displayMap(GoogleMap googleMap);

    void showOutletDetails(Outlet outlet);

    void showOutletId(Long outletId);

    void requestUserLocation();

    void showMenu(MenuType menuType);

    /**
     * userLatitude and userLongitude are boxed Doubles, so they may be null. The defaults path
     * passes null for both.
     */
    void fetchOutlets(double latitude, double longitude, double radius, boolean showLoading, Double userLatitude, Double userLongitude, String eventType);

    void showPlace(Place place);

    void setupMap(GoogleMap googleMap);

    final class DefaultImpls {
        // Fills in the Kotlin default arguments picked by the bit mask.
        public static void fetchOutlets(StoreFinderView storeFinderView, double latitude, double longitude, double radius, boolean showLoading, Double userLatitude, Double userLongitude, String eventType, int mask, Object handler) {
            // A non-null handler marks a super call. This path does not support super calls, so it
            // fails at once.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fetchOutlets");
            }
            // Each mask bit replaces one argument: 4 sets radius to 5.0, 8 sets showLoading to
            // true, 16 and 32 set the user coordinates to null, and 64 sets the event type to
            // USERS_LOCATION_EVENT. Latitude and longitude never take a default. Example: mask 36
            // (4+32) calls fetchOutlets with radius 5.0 and a null userLongitude, keeping every
            // other argument as passed.
            storeFinderView.fetchOutlets(latitude, longitude, (mask & 4) != 0 ? 5.0d : radius, (mask & 8) != 0 ? true : showLoading, (mask & 16) != 0 ? null : userLatitude, (mask & 32) != 0 ? null : userLongitude, (mask & 64) != 0 ? "USERS_LOCATION_EVENT" : eventType);
        }
    }
}

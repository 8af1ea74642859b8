/*
 * View contract for the outlet map. It extends BasePresenter2 over OutletListView as well as
 * DiscoverMvpView, and adds operations for map set-up, markers, camera position, title, loading
 * and retry.
 */
package com.norrarex.norrarex.discover.map;

import com.google.android.gms.maps.GoogleMap;
import com.norrarex.norrarex.discover.grouping.DiscoverMvpView;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface OutletMapView extends BasePresenter2<OutletListView>, DiscoverMvpView {

    public static final class OutletMapViewDefaults {

        // Kotlin default arguments: a set bit in mask leaves that optional argument null.
        public static void showLocation$default(OutletMapView view, double lat, double lon, double zoom, Double bearing, Double markerSize, int mask, Object handler) {
            // A non-null handler marks a super call with default arguments, which is refused with
            // UnsupportedOperationException.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showLocation");
            } else {
                // Bit 8 stands for bearing and bit 16 for markerSize; for example, mask 24 sets
                // both to null, while lat, lon and zoom are always passed through unchanged.
                if ((mask & 8) != 0) {
                    bearing = null;
                }

                if ((mask & 16) != 0) {
                    markerSize = null;
                }

                view.showLocation(lat, lon, zoom, bearing, markerSize);
            }
        }
    }

    void setProgressVisible(boolean visible);

    void hideMarkers();

    void showNoOutlets();

    void showLocation(double lat, double lon, double zoom, Double bearing, Double markerSize);

    void clearMap();

    void onRetry();

    void showTitle(String title);

    void setMap(GoogleMap map);

    void showMapMarkers(GoogleMap map);

    void showRetailerList();

    void showLoading();

    void hideLoading();
}

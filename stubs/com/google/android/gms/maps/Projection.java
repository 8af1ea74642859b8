// Stand-in for Google Maps' Projection: nothing is drawn, so the visible region is a fixed span around the camera target.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    /** Half the width and height of the region shown, in degrees. */
    private static final double HALF_SPAN = 0.05;

    private final LatLng centre;

    Projection(LatLng centre) {
        this.centre = centre == null ? new LatLng(0, 0) : centre;
    }

    public VisibleRegion getVisibleRegion() {
        double lat = centre.latitude;
        double lng = centre.longitude;
        return new VisibleRegion(new LatLng(lat - HALF_SPAN, lng - HALF_SPAN), new LatLng(lat - HALF_SPAN, lng + HALF_SPAN),
                new LatLng(lat + HALF_SPAN, lng - HALF_SPAN), new LatLng(lat + HALF_SPAN, lng + HALF_SPAN));
    }
}

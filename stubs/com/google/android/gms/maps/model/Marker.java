// Stand-in for Google Maps' Marker: a marker placed on the map.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private BitmapDescriptor icon;

    public Marker(LatLng position, BitmapDescriptor icon) {
        this.position = position;
        this.icon = icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public void setIcon(BitmapDescriptor descriptor) {
        icon = descriptor;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}

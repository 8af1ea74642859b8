// Stand-in for Google Maps' Marker: a marker placed on the map.
package com.google.android.gms.maps.model;

public final class Marker {
    private final LatLng position;
    private BitmapDescriptor icon;
    private String snippet;
    private float alpha = 1f;
    /** The markers of the map it is on, so remove() takes it off. */
    public java.util.List<Marker> map;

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

    public void setSnippet(String text) {
        snippet = text;
    }

    public String getSnippet() {
        return snippet;
    }

    /** No info window is drawn, so there is none to hide. */
    public void hideInfoWindow() {
    }

    public void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public float getAlpha() {
        return alpha;
    }

    public void remove() {
        if (map != null) {
            map.remove(this);
        }
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}

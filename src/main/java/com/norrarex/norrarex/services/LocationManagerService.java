/*
 * Answers the two LocationCapabilities questions from the injected Context. It queries the system
 * on every call and caches nothing, so each call reflects the current settings and permissions.
 */
package com.norrarex.norrarex.services;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.LocationManager;

import androidx.core.content.ContextCompat;

import com.norrarex.norrarex.location.LocationCapabilities;

import javax.inject.Inject;

/**
 * Whether the device can give the user's location: location services switched on (GPS or
 * network provider), and the app allowed to read it.
 */
public final class LocationManagerService implements LocationCapabilities {
    private final Context context;

    @Inject
    public LocationManagerService(Context context) {
        this.context = context;
    }

    @Override
    public boolean isEnabled() {
        LocationManager manager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
        // When the system returns no LocationManager, location counts as off rather than raising
        // an error.
        if (manager == null) {
            return false;
        }
        // Either provider is enough: with GPS off and the network provider on, this still returns
        // true.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    @Override
    public boolean isPermitted() {
        // Either the fine or the coarse permission counts as permitted.
        return ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(this.context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }
}

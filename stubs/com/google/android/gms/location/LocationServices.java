// Stand-in for Google Play services' location entry point (the fused client reads the device's LocationManager).
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    public static final com.google.android.gms.common.api.Api API = new com.google.android.gms.common.api.Api();
    public static final FusedLocationProviderApi FusedLocationApi = new FusedLocationProviderApi();
    public static final SettingsApi SettingsApi = new SettingsApi();

    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}

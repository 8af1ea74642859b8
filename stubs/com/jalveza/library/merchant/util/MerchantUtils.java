// Stand-in for the pay-by-bank merchant library's utilities (library not served by any registry).
package com.jalveza.library.merchant.util;

import android.content.Context;
import android.location.LocationManager;

public final class MerchantUtils {

    private MerchantUtils() {
    }

    public static boolean isLocationServiceEnabled(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}

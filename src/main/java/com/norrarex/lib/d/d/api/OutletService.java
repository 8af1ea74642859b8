package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.Outlet;

import java.util.List;

public interface OutletService {
    io.reactivex.Observable<List<Outlet>> getOutletsByLocation(double latitude, double longitude, Double userLat, Double userLong, Double radius, String search, Long retailerId);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class OutletDefaults {
        public static io.reactivex.Observable getOutletsByLocation$default(OutletService outletService, double latitude, double longitude, Double userLat, Double userLong, Double radius, String search, Long retailerId, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOutletsByLocation");
            }
            // The two primitive doubles come first and cannot default. Bits 4 to 64 null the five
            // boxed values, so mask 124 keeps only latitude and longitude.
            return outletService.getOutletsByLocation(latitude, longitude, (mask & 4) != 0 ? null : userLat, (mask & 8) != 0 ? null : userLong, (mask & 16) != 0 ? null : radius, (mask & 32) != 0 ? null : search, (mask & 64) != 0 ? null : retailerId);
        }
    }
}

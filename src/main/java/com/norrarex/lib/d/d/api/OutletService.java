package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.Outlet;

import java.util.List;

public interface OutletService {
    io.reactivex.Observable<List<Outlet>> getOutletsByLocation(double d, double d2, Double d3, Double d4, Double d5, String str, Long l);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class OutletDefaults {
        public static io.reactivex.Observable getOutletsByLocation$default(OutletService outletService, double d, double d2, Double d3, Double d4, Double d5, String str, Long l, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getOutletsByLocation");
            }
            // The two primitive doubles come first and cannot default. Bits 4 to 64 null the five
            // boxed values, so mask 124 keeps only d and d2.
            return outletService.getOutletsByLocation(d, d2, (i & 4) != 0 ? null : d3, (i & 8) != 0 ? null : d4, (i & 16) != 0 ? null : d5, (i & 32) != 0 ? null : str, (i & 64) != 0 ? null : l);
        }
    }
}

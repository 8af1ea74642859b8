/*
 * Declares Observable reads of retailer groups and retailer spaces: by type, by region, by arrays
 * of ids, all at once, or with optional coordinates and a database flag. A helper supplies
 * defaults for that last call.
 */
package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

public interface RetailerService {
    io.reactivex.Observable<List<RetailerGroup>> getRetailerGroups(String type);

    /**
     * Takes the same boxed Integer array as getRetailerSpacesByIdList; the two differ only by name
     * here.
     */
    io.reactivex.Observable<List<RetailerSpace>> getRetailerSpacesByIds(Integer[] retailerIds);

    io.reactivex.Observable<List<RetailerSpace>> getRetailerSpacesByIdList(Integer[] retailerIds);

    io.reactivex.Observable<List<RetailerGroup>> getRetailerGroupsByRegion(int regionId, String type);

    io.reactivex.Observable<List<RetailerSpace>> getRetailerSpaces();

    io.reactivex.Observable<List<RetailerSpace>> getAllRetailerSpaces(boolean getFromDb, Double lat, Double lng);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class RetailerDefaults {
        public static io.reactivex.Observable getAllRetailerSpaces$default(RetailerService retailerService, boolean getFromDb, Double lat, Double lng, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAllRetailerSpaces");
            }
            // Each of the three parameters defaults: bit 1 forces getFromDb true, and bits 2 and 4
            // null the coordinates. Mask 6 with (false, 51.5, -0.1) calls
            // getAllRetailerSpaces(false, null, null).
            return retailerService.getAllRetailerSpaces((mask & 1) != 0 ? true : getFromDb, (mask & 2) != 0 ? null : lat, (mask & 4) != 0 ? null : lng);
        }
    }
}

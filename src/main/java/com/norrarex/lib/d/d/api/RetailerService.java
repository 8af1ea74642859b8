package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.RetailerGroup;
import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

public interface RetailerService {
    h.b.l_2<List<RetailerGroup>> getRetailerGroups(String str);

    h.b.l_2<List<RetailerSpace>> getRetailerSpacesByIds(Integer[] numArr);

    h.b.l_2<List<RetailerSpace>> getRetailerSpacesByIdList(Integer[] numArr);

    h.b.l_2<List<RetailerGroup>> getRetailerGroupsByRegion(int i, String str);

    h.b.l_2<List<RetailerSpace>> getRetailerSpaces();

    /**
     * The Doubles are boxed so that null can stand for an unset value.
     */
    h.b.l_2<List<RetailerSpace>> getAllRetailerSpaces(boolean z, Double d, Double d2);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class RetailerDefaults {
        public static h.b.l_2 getAllRetailerSpaces$default(RetailerService retailerService, boolean z, Double d, Double d2, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getAllRetailerSpaces");
            }
            // Bit 1 defaults the flag to true, and bits 2 and 4 null the two Doubles. Mask 7 calls
            // getAllRetailerSpaces(true, null, null).
            return retailerService.getAllRetailerSpaces((i & 1) != 0 ? true : z, (i & 2) != 0 ? null : d, (i & 4) != 0 ? null : d2);
        }
    }
}

package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.StampCard;

import java.util.List;

public interface StampCardService {
    io.reactivex.Observable<List<StampCard>> getStampCards(String cardType, Long retailerId, boolean useCache);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class StampCardDefaults {
        public static io.reactivex.Observable getStampCards$default(StampCardService stampCardService, String cardType, Long retailerId, boolean useCache, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStampCards");
            }
            // The string never defaults. Bit 2 nulls the Long and bit 4 sets the flag to true, so
            // mask 6 gives getStampCards(cardType, null, true).
            return stampCardService.getStampCards(cardType, (mask & 2) != 0 ? null : retailerId, (mask & 4) != 0 ? true : useCache);
        }
    }
}

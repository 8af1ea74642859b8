package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.StampCard;

import java.util.List;

public interface StampCardService {
    io.reactivex.Observable<List<StampCard>> getStampCards(String str, Long l, boolean z);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class StampCardDefaults {
        public static io.reactivex.Observable getStampCards$default(StampCardService stampCardService, String str, Long l, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getStampCards");
            }
            // The string never defaults. Bit 2 nulls the Long and bit 4 sets the flag to true, so
            // mask 6 gives getStampCards(str, null, true).
            return stampCardService.getStampCards(str, (i & 2) != 0 ? null : l, (i & 4) != 0 ? true : z);
        }
    }
}

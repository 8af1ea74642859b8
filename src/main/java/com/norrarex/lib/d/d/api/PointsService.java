package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.List;

public interface PointsService {
    io.reactivex.Observable<List<Points>> getPoints(String splitType, String retailerId, boolean returnCachedOnFirst);

    io.reactivex.Observable<List<Voucher>> getPointsVouchers(long pointsId);

    /** Spends the points a reward costs; the backend answers with the voucher it gives. */
    io.reactivex.Observable<List<Voucher>> redeemPointsReward(long rewardId);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class PointsDefaults {
        public static io.reactivex.Observable getPoints$default(PointsService pointsService, String splitType, String retailerId, boolean returnCachedOnFirst, int mask, Object marker) {
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPoints");
            }
            // The first string never defaults. Bit 2 nulls the second string and bit 4 sets the
            // flag to true, so mask 6 gives getPoints(splitType, null, true).
            return pointsService.getPoints(splitType, (mask & 2) != 0 ? null : retailerId, (mask & 4) != 0 ? true : returnCachedOnFirst);
        }
    }
}

package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.Points;
import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.List;

public interface PointsService {
    io.reactivex.Observable<List<Points>> getPoints(String str, String str2, boolean z);

    io.reactivex.Observable<List<Voucher>> getPointsVouchers(long j);

    /** Spends the points a reward costs; the backend answers with the voucher it gives. */
    io.reactivex.Observable<List<Voucher>> redeemPointsReward(long rewardId);

    // Kotlin default-argument bridge: each set bit in the mask selects the default for that parameter.
    public final class PointsDefaults {
        public static io.reactivex.Observable getPoints$default(PointsService pointsService, String str, String str2, boolean z, int i, Object obj) {
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getPoints");
            }
            // The first string never defaults. Bit 2 nulls the second string and bit 4 sets the
            // flag to true, so mask 6 gives getPoints(str, null, true).
            return pointsService.getPoints(str, (i & 2) != 0 ? null : str2, (i & 4) != 0 ? true : z);
        }
    }
}

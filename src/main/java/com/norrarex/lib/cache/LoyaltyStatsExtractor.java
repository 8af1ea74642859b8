/*
 * Unwraps a merge-loyalty-cards response into the list of retailer loyalty stats that
 * RetailerLoyaltyRepository emits.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;
import com.norrarex.lib.io.model.yoyo.data.DataRetailerLoyaltyStats;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;

final class LoyaltyStatsExtractor<T, R> implements Function<Response<DataRetailerLoyaltyStats>, List<? extends RetailerLoyaltyStats>> {
    public static final LoyaltyStatsExtractor INSTANCE = new LoyaltyStatsExtractor();

    LoyaltyStatsExtractor() {
    }

    @Override
    public final List<RetailerLoyaltyStats> apply(Response<DataRetailerLoyaltyStats> response) {
        // If getData() returns null, the resulting exception becomes an onError inside map and
        // reaches the stats error handler like any request failure.
        return response.getData().getRetailerLoyaltyStats();
    }
}

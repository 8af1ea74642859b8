package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DataRetailerLoyaltyStats implements Data {

    @Expose
    private final List<RetailerLoyaltyStats> retailerLoyaltyStats;

    /**
     * Only instances created through this constructor run Intrinsics.checkNotNullParameter. Gson parsing fills the field
     * directly and skips it.
     */
    public DataRetailerLoyaltyStats(List<RetailerLoyaltyStats> retailerLoyaltyStats) {
        Intrinsics.checkNotNullParameter(retailerLoyaltyStats, "retailerLoyaltyStats");
        this.retailerLoyaltyStats = retailerLoyaltyStats;
    }

    public final List<RetailerLoyaltyStats> getRetailerLoyaltyStats() {
        return retailerLoyaltyStats;
    }
}

package com.norrarex.lib.io.model.yoyo.data;

import com.google.gson.annotations.Expose;
import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;

import java.util.List;

import kotlin.a0.d.k_2;

public final class DataRetailerLoyaltyStats implements Data {

    @Expose
    private final List<RetailerLoyaltyStats> retailerLoyaltyStats;

    /**
     * Only instances created through this constructor run k_2.f. Gson parsing fills the field
     * directly and skips it.
     */
    public DataRetailerLoyaltyStats(List<RetailerLoyaltyStats> retailerLoyaltyStats) {
        k_2.f(retailerLoyaltyStats, "retailerLoyaltyStats");
        this.retailerLoyaltyStats = retailerLoyaltyStats;
    }

    public final List<RetailerLoyaltyStats> getRetailerLoyaltyStats() {
        return retailerLoyaltyStats;
    }
}

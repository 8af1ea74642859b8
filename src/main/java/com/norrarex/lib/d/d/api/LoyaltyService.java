package com.norrarex.lib.d.d.api;

import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;

import java.util.List;

public interface LoyaltyService {
    h.b.l_2<String> getLoyaltyReference();

    /**
     * Both strings are required; this service has no default bridge.
     */
    h.b.l_2<List<RetailerLoyaltyStats>> getRetailerLoyaltyStats(String str, String str2);
}

package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose

/**
 * What a loyalty card holds at one retailer: its stamps, vouchers and points.
 */
data class RetailerLoyaltyStats(
    @Expose val retailerSpace: RetailerSpace,
    @Expose val stamps: Int,
    @Expose val vouchers: Int,
    @Expose val points: Int
)

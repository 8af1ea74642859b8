package com.norrarex.lib.io.model.yoyo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

/**
 * What a loyalty card holds at one retailer: its stamps, vouchers and points. Any of them may be
 * missing; the summary screen shows only those present. Parcelled into the summary fragments.
 */
@Parcelize
data class RetailerLoyaltyStats(
    @Expose val retailerSpace: RetailerSpace?,
    @Expose val stamps: Int?,
    @Expose val vouchers: Int?,
    @Expose val points: Int?
) : Parcelable

/*
 * Builds the stats payload of a transferred-loyalty activity from its JSON object and keeps it
 * parcelable. fromJson reads each member by name through the null-tolerant helpers, while
 * createdAt comes from Payload.getCreatedAt.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.gson.adapters.asIntOrNull
import com.norrarex.lib.io.webservice.gson.adapters.asStringOrNull
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * Payload of a TRANSFERRED_RETAILER_LOYALTY_STATS activity: the stamps, vouchers and points moved
 * to the user at one retailer.
 */
@Parcelize
class RetailerLoyaltyStatsPayload(
    override val createdAt: Date? = null,
    override val retailerId: Int? = null,
    override val retailerName: String? = null,
    val stamps: Int? = null,
    val vouchers: Int? = null,
    val points: Int? = null,
    val barcode: String? = null
) : Payload(retailerId, retailerName, createdAt) {

    companion object {
        /**
         * A null jsonObject or an absent member gives null for that field through the safe calls,
         * and a member holding JSON null gives null through asIntOrNull or asStringOrNull. A
         * non-numeric stamps value still reaches getAsInt.
         */
        internal fun fromJson(jsonObject: JsonObject?): RetailerLoyaltyStatsPayload =
            RetailerLoyaltyStatsPayload(
                Payload.getCreatedAt(jsonObject),
                jsonObject?.get("retailerId")?.asIntOrNull(),
                jsonObject?.get("retailerName")?.asStringOrNull(),
                jsonObject?.get("stamps")?.asIntOrNull(),
                jsonObject?.get("vouchers")?.asIntOrNull(),
                jsonObject?.get("points")?.asIntOrNull(),
                jsonObject?.get("barcode")?.asStringOrNull()
            )
    }
}

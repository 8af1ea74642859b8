/*
 * Parcelable count of purchased stamps of one type, parsed from JSON. getLoyaltyStamps walks an
 * array, sends each object element through fromJson, and drops entries without a usable stampType
 * or stampCount.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcelable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.gson.adapters.asIntOrNull
import com.norrarex.lib.io.webservice.gson.adapters.asStringOrNull
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PurchasedLoyaltyStamps(val stampType: String, val stampCount: Int) :
    Parcelable {

    companion object {
        internal fun fromJson(obj: JsonObject?): PurchasedLoyaltyStamps? {
            if (obj == null) {
                return null
            }

            val stampType = obj["stampType"]?.asStringOrNull()
            val stampCount = obj["stampCount"]?.asIntOrNull()
            // Both fields must convert, or the entry becomes null and is skipped by
            // getLoyaltyStamps.
            return if (stampType != null && stampCount != null) {
                PurchasedLoyaltyStamps(stampType, stampCount)
            } else null
        }

        /**
         * A null array gives an empty list, and kept entries stay in array order.
         */
        internal fun getLoyaltyStamps(loyaltyStamps: JsonArray?): List<PurchasedLoyaltyStamps> {
            val size = loyaltyStamps?.size() ?: 0
            return (0 until size)
                .mapNotNull { loyaltyStamps?.get(it)?.asJsonObject }
                .mapNotNullTo(ArrayList(size)) { fromJson(it) }
        }
    }
}

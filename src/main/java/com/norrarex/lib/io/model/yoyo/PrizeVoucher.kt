/*
 * Parcelable voucher holding one integer id. The array reader passes each object element to the
 * single-object reader and keeps only those that yield a voucher.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcelable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.gson.adapters.asIntOrNull
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PrizeVoucher(val voucherId: Int) : Parcelable {

    companion object {
        /**
         * A null array counts as empty and gives an empty list. For example, 3 elements where one
         * lacks voucherId give a 2-item list in array order.
         */
        internal fun fromJson(obj: JsonArray?): List<PrizeVoucher> {
            val size = obj?.size() ?: 0
            return (0 until size)
                .mapNotNull { obj?.get(it)?.asJsonObject }
                .mapNotNullTo(ArrayList(size)) { fromJson(it) }
        }

        internal fun fromJson(obj: JsonObject?): PrizeVoucher? {
            if (obj == null) {
                return null
            }

            val voucherId = obj["voucherId"]?.asIntOrNull()
            // A missing voucherId makes this element null, so the array reader drops it.
            return if (voucherId != null) PrizeVoucher(voucherId) else null
        }
    }
}

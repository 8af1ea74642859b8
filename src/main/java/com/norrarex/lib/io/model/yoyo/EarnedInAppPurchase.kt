/*
 * Pairs a purchase category with optional pricing and builds it either from JSON through fromJson
 * or from a Parcel. When parcelled, the category is stored by its enum constant name. The pricing
 * is written inline in the same parcel after a 1/0 flag. Creator reads these values back in the
 * same order.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.gson.adapters.asStringOrNull

data class EarnedInAppPurchase(
        val category: Activity.InAppPurchaseType,
        val pricing: InAppPurchasePricing?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // valueOf in createFromParcel throws IllegalArgumentException if this name no longer
            // matches a constant.
            writeString(category.name)
            if (pricing != null) {
                writeInt(1)
                // Pricing writes its own fields into this parcel, right after the flag, and its
                // CREATOR reads them back from that same position.
                pricing.writeToParcel(parcel, 0)
            } else {
                writeInt(0)
            }
        }
    }

    class Creator : Parcelable.Creator<EarnedInAppPurchase> {
        override fun createFromParcel(parcel: Parcel): EarnedInAppPurchase {
            val category = Activity.InAppPurchaseType.valueOf(parcel.readString()!!)
            val pricing: InAppPurchasePricing? = if (parcel.readInt() != 0) {
                InAppPurchasePricing.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
            return EarnedInAppPurchase(category, pricing)
        }

        override fun newArray(size: Int): Array<EarnedInAppPurchase?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EarnedInAppPurchase> = Creator()

        /**
         * Returns null for null input. The category comes from the "category" string, and the
         * pricing is parsed from the whole object.
         */
        fun fromJson(data: JsonObject?): EarnedInAppPurchase? {
            data ?: return null
            return EarnedInAppPurchase(
                    Activity.InAppPurchaseType.from(data["category"]?.asStringOrNull()),
                    InAppPurchasePricing.fromJson(data))
        }
    }
}

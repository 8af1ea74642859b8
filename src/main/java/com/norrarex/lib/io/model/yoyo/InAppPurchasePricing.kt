package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.gson.adapters.asIntOrNull
import com.norrarex.lib.io.webservice.gson.adapters.asStringOrNull

/**
 * What an in-app purchase cost (amount) against its original price, in minor units of currency.
 */
data class InAppPurchasePricing(val amount: Int, val originalAmount: Int, val currency: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(amount)
        parcel.writeInt(originalAmount)
        parcel.writeString(currency)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<InAppPurchasePricing> = object : Parcelable.Creator<InAppPurchasePricing> {
            override fun createFromParcel(parcel: Parcel): InAppPurchasePricing =
                InAppPurchasePricing(parcel.readInt(), parcel.readInt(), parcel.readString()!!)

            override fun newArray(size: Int): Array<InAppPurchasePricing?> = arrayOfNulls(size)
        }

        /**
         * Null unless amount, original and currency are all present.
         */
        fun fromJson(json: JsonObject?): InAppPurchasePricing? {
            val amount = json?.get("amount")?.asIntOrNull() ?: return null
            val original = json.get("original")?.asIntOrNull() ?: return null
            val currency = json.get("currency")?.asStringOrNull() ?: return null
            return InAppPurchasePricing(amount, original, currency)
        }
    }
}

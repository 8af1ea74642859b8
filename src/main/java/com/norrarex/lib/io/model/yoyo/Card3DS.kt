/*
 * Wraps a single Checkout3DS, which Gson maps from the JSON key "checkout". It parcels by handing
 * both writing and reading to Checkout3DS, so its Parcel layout is exactly that of the inner
 * object.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class Card3DS(@SerializedName("checkout") val checkout3DS: Checkout3DS) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Card3DS> = object : Parcelable.Creator<Card3DS> {
            override fun createFromParcel(parcel: Parcel): Card3DS = Card3DS(Checkout3DS.CREATOR.createFromParcel(parcel))

            override fun newArray(size: Int): Array<Card3DS?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        checkout3DS.writeToParcel(parcel, 0)
    }

}

/*
 * Identifies a basket by uuid, currency and status, and parcels all three as strings, with the
 * status stored as its enum constant name.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class BasketInfo(@Expose val uuid: String, @Expose val currency: String, @Expose val status: BasketStatus) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BasketInfo> = object : Parcelable.Creator<BasketInfo> {
            // Both strings are asserted non-null, and the status string must name a BasketStatus
            // constant, or valueOf throws IllegalArgumentException. Reads follow the write order
            // uuid, currency, status.
            override fun createFromParcel(parcel: Parcel): BasketInfo = BasketInfo(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    BasketStatus.valueOf(parcel.readString()!!)
            )

            override fun newArray(i: Int): Array<BasketInfo?> = arrayOfNulls(i)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(currency)
        parcel.writeString(status.name)
    }
}

/*
 * Holds an automatic top-up setting (currency, on/off flag, amount and trigger value) and flattens
 * it into an Android Parcel. writeToParcel and createFromParcel must keep the same field order.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

data class AutoTopup(@Expose val currency: String, @Expose val enabled: Boolean, @Expose val amount: Double, @Expose val trigger: Double) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AutoTopup> = object : Parcelable.Creator<AutoTopup> {
            override fun createFromParcel(parcel: Parcel): AutoTopup = AutoTopup(
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readDouble(),
                    parcel.readDouble()
            )

            override fun newArray(i: Int): Array<AutoTopup?> = arrayOfNulls(i)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currency)
        // The flag travels as 1 or 0, and createFromParcel treats any non-zero int as true.
        parcel.writeInt(if (enabled) 1 else 0)
        parcel.writeDouble(amount)
        parcel.writeDouble(trigger)
    }
}

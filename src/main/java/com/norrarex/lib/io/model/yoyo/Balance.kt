/*
 * Holds a balance in one currency (total, maximum and amount available to spend) and writes it to
 * a Parcel as one string followed by three doubles, which CREATOR reads back in the same order.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class Balance(val currency: String, val total: Double, val maximum: Double, val availableToSpend: Double) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Balance> = object : Parcelable.Creator<Balance> {
            // The !! throws on a null currency, and the doubles must be read as total, maximum,
            // availableToSpend to match writeToParcel.
            override fun createFromParcel(parcel: Parcel): Balance = Balance(parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble())

            override fun newArray(size: Int): Array<Balance?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(this.currency)
        parcel.writeDouble(this.total)
        parcel.writeDouble(this.maximum)
        parcel.writeDouble(this.availableToSpend)
    }
}

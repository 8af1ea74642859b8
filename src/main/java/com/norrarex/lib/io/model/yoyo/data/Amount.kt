/*
 * Holds a basket's gross and net amounts and parcels them as two doubles, gross first.
 * createFromParcel reads them in that order, since Kotlin evaluates arguments left to right.
 */
package com.norrarex.lib.io.model.yoyo.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * A basket amount with and without tax.
 */
data class Amount(@Expose val gross: Double, @Expose val net: Double) : Parcelable {

    /** The tax in this amount: gross less net. */
    val tax: Double
        get() = gross - net

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(gross)
        parcel.writeDouble(net)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Amount> = object : Parcelable.Creator<Amount> {
            // Example: gross 12.0 and net 10.0 are written and read back in that order, giving tax
            // 2.0.
            override fun createFromParcel(parcel: Parcel): Amount = Amount(parcel.readDouble(), parcel.readDouble())

            override fun newArray(size: Int): Array<Amount?> = arrayOfNulls(size)
        }
    }
}

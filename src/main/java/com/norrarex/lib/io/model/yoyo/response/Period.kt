/*
 * Holds a day number with open and close strings and parcels them as an int followed by two
 * strings, which createFromParcel reads back in the same order.
 */
package com.norrarex.lib.io.model.yoyo.response

import android.os.Parcel
import android.os.Parcelable

data class Period(val day: Int,
                  val open: String,
                  val close: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(day)
        parcel.writeString(open)
        parcel.writeString(close)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Period> {
        /**
         * Both strings are asserted non-null with !!, matching the non-null constructor
         * parameters.
         */
        override fun createFromParcel(parcel: Parcel): Period =
                Period(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<Period?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}

/*
 * Carries three loyalty counts and lets Android pass them between components as a Parcelable.
 */
package com.norrarex.lib.io.model.yoyo.data

import android.os.Parcel
import android.os.Parcelable

data class Loyalty(val points: Int,
                   val stamps: Int,
                   val vouchers: Int) : Parcelable {

    /**
     * Writes the three ints in a fixed order, which createFromParcel must read back in exactly
     * this order or the values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(points)
        parcel.writeInt(stamps)
        parcel.writeInt(vouchers)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Loyalty> {
        override fun createFromParcel(parcel: Parcel): Loyalty {
            // Named arguments are evaluated in the order written, so the reads match the write
            // order.
            return Loyalty(
                    points = parcel.readInt(),
                    stamps = parcel.readInt(),
                    vouchers = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Loyalty?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Carries an open-now flag and a list of Period entries through an Android Parcel. writeToParcel
 * writes the flag as an Int, then a count, then each period in turn, and the Creator reads them
 * back in that exact order.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.norrarex.lib.io.model.yoyo.response.Period

data class OpeningHours(
    val openNow: Boolean,
    val periods: List<Period>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (openNow) 1 else 0)
        // The count goes first so createFromParcel knows how many Period records to read. An empty
        // list writes 0 and reads back as an empty list.
        dest.writeInt(periods.size)
        for (period in periods) {
            period.writeToParcel(dest, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OpeningHours> = Creator()
    }

    class Creator : Parcelable.Creator<OpeningHours> {
        override fun createFromParcel(parcel: Parcel): OpeningHours {
            val openNow = parcel.readInt() != 0
            val size = parcel.readInt()
            val periods = ArrayList<Period>(size)
            repeat(size) {
                periods.add(Period.CREATOR.createFromParcel(parcel))
            }
            return OpeningHours(openNow, periods)
        }

        override fun newArray(size: Int): Array<OpeningHours?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Wraps a single points count, built from a JSON object through fromJson and parceled as one int.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonObject
import com.norrarex.lib.io.webservice.gson.adapters.asIntOrNull

data class PrizePoints(
    val pointsCount: Int
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(pointsCount)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PrizePoints> = Creator()

        /**
         * Returns null when the object is null, has no pointsCount member, or asIntOrNull gives
         * null for that member; otherwise wraps that Int.
         */
        internal fun fromJson(`object`: JsonObject?): PrizePoints? {
            return `object`?.get("pointsCount")?.asIntOrNull()?.let { PrizePoints(it) }
        }
    }

    class Creator : Parcelable.Creator<PrizePoints> {
        override fun createFromParcel(`in`: Parcel): PrizePoints {
            // Reads the single int that writeToParcel wrote.
            return PrizePoints(`in`.readInt())
        }

        override fun newArray(size: Int): Array<PrizePoints?> {
            return arrayOfNulls(size)
        }
    }
}

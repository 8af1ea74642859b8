/*
 * Parcels a Rule's dates as Serializable and its periods as a typed list. createFromParcel reads
 * them back in that order, so writer and reader must change together.
 */
package com.norrarex.lib.io.model.yoyo.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import java.util.Date

/**
 * When an announcement or discount applies: from start to end, on the given weekly periods.
 */
data class Rule(
    @Expose val start: Date?,
    @Expose val end: Date?,
    @Expose val periods: List<Period>?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null date passes through writeSerializable and comes back null.
        parcel.writeSerializable(start)
        parcel.writeSerializable(end)
        // A null periods list is written as a marker that createTypedArrayList reads back as null.
        parcel.writeTypedList(periods)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rule> = object : Parcelable.Creator<Rule> {
            override fun createFromParcel(parcel: Parcel): Rule = Rule(
                parcel.readSerializable() as Date?,
                parcel.readSerializable() as Date?,
                parcel.createTypedArrayList(Period.CREATOR)
            )

            override fun newArray(size: Int): Array<Rule?> = arrayOfNulls(size)
        }
    }
}

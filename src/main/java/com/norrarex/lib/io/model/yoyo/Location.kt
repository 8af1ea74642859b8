package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * Where an outlet is, and how far it is from the user when the server knows that.
 */
data class Location(
    @Expose val lat: Double,
    @Expose val long: Double,
    @Expose val distance: Double? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeDouble(lat)
        parcel.writeDouble(long)
        parcel.writeValue(distance)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel): Location =
                Location(parcel.readDouble(), parcel.readDouble(), parcel.readValue(Double::class.java.classLoader) as Double?)

            override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
        }
    }
}

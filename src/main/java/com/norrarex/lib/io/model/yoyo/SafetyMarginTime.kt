/*
 * Holds one outlet's ordering margins for a menu type and parcels them by hand. writeToParcel and
 * createFromParcel handle menuType, isoWeekdays, opening and closing in the same order, so both
 * must change together.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * Minutes after opening and before closing in which an outlet takes no orders of one menu type,
 * on the given ISO weekdays (1 = Monday).
 */
data class SafetyMarginTime(
    @Expose val menuType: MenuType?,
    @Expose val isoWeekdays: List<Int>?,
    @Expose val opening: Int?,
    @Expose val closing: Int?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is written as its constant name, or as null. createFromParcel turns the name
        // back into the enum with MenuType.valueOf.
        parcel.writeString(menuType?.name)
        // writeValue tags each value with its type, so nulls survive and readValue returns the
        // boxed List or Int, or null.
        parcel.writeValue(isoWeekdays)
        parcel.writeValue(opening)
        parcel.writeValue(closing)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SafetyMarginTime> = object : Parcelable.Creator<SafetyMarginTime> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): SafetyMarginTime = SafetyMarginTime(
                parcel.readString()?.let { MenuType.valueOf(it) },
                parcel.readValue(List::class.java.classLoader) as List<Int>?,
                parcel.readValue(Int::class.java.classLoader) as Int?,
                parcel.readValue(Int::class.java.classLoader) as Int?
            )

            override fun newArray(size: Int): Array<SafetyMarginTime?> = arrayOfNulls(size)
        }
    }
}

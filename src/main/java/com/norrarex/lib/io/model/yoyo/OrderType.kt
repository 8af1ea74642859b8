/*
 * Parcels an order type's completion time, completion window, paused flag and optional menu type.
 * The Creator reads them back in the same order that writeToParcel writes them.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderType(
    val completionTime: Int,
    val completionTimeWindow: Int,
    val paused: Boolean,
    @SerializedName("type") val menuType: MenuType?
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderType> = Creator()
    }

    class Creator : Parcelable.Creator<OrderType> {

        override fun createFromParcel(source: Parcel) = OrderType(
            source.readInt(),
            source.readInt(),
            source.readInt() != 0,
            if (source.readInt() != 0) MenuType.valueOf(source.readString()!!) else null
        )

        override fun newArray(size: Int) = arrayOfNulls<OrderType>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(completionTime)
        dest.writeInt(completionTimeWindow)
        dest.writeInt(if (paused) 1 else 0)
        // A 1/0 marker comes before the menu type name, so a null menuType reads back as null with
        // no string stored. On read, MenuType.valueOf needs the name to match a current constant.
        if (menuType != null) {
            dest.writeInt(1)
            dest.writeString(menuType.name)
        } else {
            dest.writeInt(0)
        }
    }
}

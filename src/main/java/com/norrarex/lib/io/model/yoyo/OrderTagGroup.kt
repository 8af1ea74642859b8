/*
 * Parcels a tag group's id, optional title and order-summary display flag. @Expose marks all three
 * fields for Gson when exposure filtering is on, and the Creator reads them in the order
 * writeToParcel writes them.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class OrderTagGroup(
    @Expose val id: Int,
    @Expose val title: String?,
    @Expose val orderSummaryDisplay: Boolean
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderTagGroup> = Creator()
    }

    class Creator : Parcelable.Creator<OrderTagGroup> {

        override fun createFromParcel(parcel: Parcel): OrderTagGroup {
            return OrderTagGroup(
                parcel.readInt(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OrderTagGroup?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        // The Boolean travels as an Int, 1 for true and 0 for false. Any non-zero value reads back
        // as true.
        parcel.writeInt(if (orderSummaryDisplay) 1 else 0)
    }
}

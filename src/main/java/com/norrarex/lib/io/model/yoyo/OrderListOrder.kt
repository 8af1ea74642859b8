/*
 * Moves one order-list entry between Android components as a Parcel, and Gson names map JSON keys
 * such as uuid and placedAt onto the fields. writeToParcel and Creator.createFromParcel must keep
 * the same field order. That order ends with the nested outlet, which writes and reads its own
 * fields inline in the same Parcel.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class OrderListOrder(
    @SerializedName("uuid") val id: String,
    val status: OrderStatus,
    val outletId: Int,
    @SerializedName("placedAt") val placementDate: Date,
    @SerializedName("collectedAt") val collectionDate: Date? = null,
    val orderReference: String,
    val outlet: OrderOutletInfo
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderListOrder> = Creator()
    }

    class Creator : Parcelable.Creator<OrderListOrder> {

        override fun createFromParcel(parcel: Parcel): OrderListOrder {
            // The arguments are evaluated left to right, so this call order is the parcel order.
            // The status travels as its enum name, so renaming an OrderStatus constant makes
            // valueOf throw on parcels written under the old name.
            return OrderListOrder(
                parcel.readString()!!,
                OrderStatus.valueOf(parcel.readString()!!),
                parcel.readInt(),
                parcel.readSerializable() as Date,
                parcel.readSerializable() as Date?,
                parcel.readString()!!,
                OrderOutletInfo.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<OrderListOrder?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(status.name)
        parcel.writeInt(outletId)
        parcel.writeSerializable(placementDate)
        // collectionDate may be null, and reading it with a cast to Date? lets a missing
        // collection date come back as null.
        parcel.writeSerializable(collectionDate)
        parcel.writeString(orderReference)
        outlet.writeToParcel(parcel, 0)
    }
}

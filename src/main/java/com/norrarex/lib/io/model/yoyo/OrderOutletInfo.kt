/*
 * Parcels the outlet details attached to an order, including nested Location and Retailer objects
 * and an optional list of order types. writeToParcel and Creator.createFromParcel walk the same
 * sequence: id, name, address, phone, location, order types, collection notes, retailer, then the
 * contact-ordering flag. Nested objects write themselves inline, so any change in their layout
 * shifts every later field here.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderOutletInfo(
    val id: Long,
    val name: String,
    val address: String,
    val phone: String? = null,
    val location: Location,
    @SerializedName("orderingTypes") val orderTypes: List<OrderType>?,
    val collectionNotes: String? = null,
    val retailer: Retailer,
    val isContactOrderingAllowed: Boolean,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<OrderOutletInfo> = Creator()
    }

    class Creator : Parcelable.Creator<OrderOutletInfo> {

        override fun createFromParcel(parcel: Parcel): OrderOutletInfo {
            val id = parcel.readLong()
            val name = parcel.readString()!!
            val address = parcel.readString()!!
            // phone, and later collectionNotes, are read without a non-null assertion because both
            // fields may be null.
            val phone = parcel.readString()
            val location = Location.CREATOR.createFromParcel(parcel)
            // A leading 1/0 marks whether the list is present
            val orderTypes: ArrayList<OrderType>?
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                // For example, two order types are written as 1, then 2, then both entries, so
                // reading sees 1, takes size 2 and reads two OrderType records. A null list writes
                // only 0.
                orderTypes = ArrayList(size)
                repeat(size) {
                    orderTypes.add(OrderType.CREATOR.createFromParcel(parcel))
                }
            } else {
                orderTypes = null
            }
            // Arguments are evaluated left to right, so collection notes, retailer and the contact
            // flag are read in parcel order after the order types.
            return OrderOutletInfo(
                id,
                name,
                address,
                phone,
                location,
                orderTypes,
                parcel.readString(),
                Retailer.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<OrderOutletInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(phone)
        location.writeToParcel(parcel, 0)
        if (orderTypes != null) {
            parcel.writeInt(1)
            parcel.writeInt(orderTypes.size)
            for (type in orderTypes) {
                type.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(collectionNotes)
        retailer.writeToParcel(parcel, 0)
        parcel.writeInt(if (isContactOrderingAllowed) 1 else 0)
    }
}

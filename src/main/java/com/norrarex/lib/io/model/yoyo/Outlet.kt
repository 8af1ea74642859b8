/*
 * Carries an outlet's details as read from JSON by Gson, where the SerializedName annotations map
 * the JSON keys amenities, types, orderingTypes and collectionNotes to differently named
 * properties. The class also implements Parcelable so it can be passed through an Android Parcel.
 * writeToParcel writes the fields in a fixed order, and Creator.createFromParcel reads them back
 * in that same order, so any field added or moved in one must be mirrored in the other. The nested
 * Location, OpeningHours, OrderType and SafetyMarginTime values are written by their own
 * writeToParcel and read back through their own CREATOR.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Outlet(
    val id: Long,
    val retailerId: Long,
    val location: Location,
    val name: String,
    val address: String,
    val phone: String,
    val openingHours: OpeningHours,
    @SerializedName("amenities") val amenitiesArray: Array<String>?,
    @SerializedName("types") val typesArray: Array<String>?,
    @SerializedName("orderingTypes") val orderTypes: List<OrderType>?,
    @SerializedName("collectionNotes") val collectionNotes: String?,
    val safetyMarginTimes: List<SafetyMarginTime>? = null,
    val isAcceptingOrderAhead: Boolean,
    val shopOnlineUrl: String? = null,
    val retailerName: String? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A parcel stores no field names, so this order is the only thing that tells
        // createFromParcel which value is which.
        parcel.writeLong(id)
        parcel.writeLong(retailerId)
        // The nested object is written inline with no null marker, which works only because
        // location is a non-null type.
        location.writeToParcel(parcel, 0)
        parcel.writeString(name)
        parcel.writeString(address)
        parcel.writeString(phone)
        openingHours.writeToParcel(parcel, 0)
        // A null array goes through writeStringArray and comes back as null from
        // createStringArray.
        parcel.writeStringArray(amenitiesArray)
        parcel.writeStringArray(typesArray)
        // Lists are written as a presence flag, then the size, then each item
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
        // A null list writes just 0, while an empty list writes 1 then 0, so null and empty stay
        // distinct; for example, two entries write 1, 2, then both items.
        if (safetyMarginTimes != null) {
            parcel.writeInt(1)
            parcel.writeInt(safetyMarginTimes.size)
            for (time in safetyMarginTimes) {
                time.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
        // The boolean is stored as an int, and any nonzero value reads back as true.
        parcel.writeInt(if (isAcceptingOrderAhead) 1 else 0)
        parcel.writeString(shopOnlineUrl)
        parcel.writeString(retailerName)
    }

    class Creator : Parcelable.Creator<Outlet> {
        /**
         * The !! on name, address and phone throws if the parcel holds null there; writeToParcel
         * never writes null for them because those properties are non-null.
         */
        override fun createFromParcel(parcel: Parcel): Outlet =
            Outlet(
                id = parcel.readLong(),
                retailerId = parcel.readLong(),
                location = Location.CREATOR.createFromParcel(parcel),
                name = parcel.readString()!!,
                address = parcel.readString()!!,
                phone = parcel.readString()!!,
                openingHours = OpeningHours.CREATOR.createFromParcel(parcel),
                amenitiesArray = parcel.createStringArray(),
                typesArray = parcel.createStringArray(),
                orderTypes = if (parcel.readInt() != 0) {
                    // The list is presized, and repeat consumes exactly size items so that the
                    // next read lands on collectionNotes.
                    val size = parcel.readInt()
                    ArrayList<OrderType>(size).apply {
                        repeat(size) { add(OrderType.CREATOR.createFromParcel(parcel)) }
                    }
                } else {
                    null
                },
                collectionNotes = parcel.readString(),
                safetyMarginTimes = if (parcel.readInt() != 0) {
                    val size = parcel.readInt()
                    ArrayList<SafetyMarginTime>(size).apply {
                        repeat(size) { add(SafetyMarginTime.CREATOR.createFromParcel(parcel)) }
                    }
                } else {
                    null
                },
                isAcceptingOrderAhead = parcel.readInt() != 0,
                shopOnlineUrl = parcel.readString(),
                retailerName = parcel.readString()
            )

        /**
         * Returns an array of nulls for the parcel code to fill.
         */
        override fun newArray(size: Int): Array<Outlet?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field on Outlet, which is where Android's
         * Parcelable machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Outlet> = Creator()
    }
}

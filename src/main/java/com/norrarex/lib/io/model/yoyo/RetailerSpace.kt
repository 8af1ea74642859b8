/*
 * Holds one retailer's display and configuration data and carries it across Android Parcel
 * boundaries. writeToParcel emits the fields in constructor order, and CREATOR.createFromParcel
 * reads them back in exactly that order, so adding, removing or reordering a field means changing
 * both sides together. Strings are written directly because writeString accepts null. Nullable
 * numbers and lists are preceded by an int marker, 1 for present and 0 for null. Menu types and
 * enabled features travel as their name and are rebuilt with valueOf, while ordering partners rely
 * on OrderingPartner's own parcel code.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

/**
 * Data-class equality, hashCode and copy cover all sixteen constructor properties; hasStudentDeals
 * and the last three have defaults, but every property is still written to the parcel.
 */
data class RetailerSpace(
    val retailerId: Int,
    val name: String?,
    val type: String?,
    val secondaryLogoImage: String?,
    val backgroundImage: String?,
    val extraLogoImage: String?,
    val primaryColor: String?,
    val cardToMobileImage: String?,
    val enabledOptionalFeatures: List<EnabledFeature>?,
    val hasStudentDeals: Boolean = false,
    val invisible: Boolean,
    val orderingKey: Int?,
    val supportedMenuTypes: List<MenuType?>?,
    val shopOnlineUrl: String? = null,
    val closestOutletInKm: Double? = null,
    val orderingPartners: List<OrderingPartner>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(retailerId)
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeString(secondaryLogoImage)
        parcel.writeString(backgroundImage)
        parcel.writeString(extraLogoImage)
        parcel.writeString(primaryColor)
        parcel.writeString(cardToMobileImage)
        // A list is written as marker 1, then its size, then each feature's name, while a null
        // list is the single marker 0, so the reader can tell null apart from an empty list
        // (written as 1 then 0).
        if (enabledOptionalFeatures != null) {
            parcel.writeInt(1)
            parcel.writeInt(enabledOptionalFeatures.size)
            enabledOptionalFeatures.forEach {
                parcel.writeString(it.name)
            }
        } else {
            parcel.writeInt(0)
        }

        // Booleans are stored as ints, and the reader treats any non-zero value as true.
        parcel.writeInt(if (hasStudentDeals) 1 else 0)
        parcel.writeInt(if (invisible) 1 else 0)

        // writeInt has no null form, so the marker lets a null key be told apart from a key of 0.
        if (orderingKey != null) {
            parcel.writeInt(1)
            parcel.writeInt(orderingKey)
        } else {
            parcel.writeInt(0)
        }

        if (supportedMenuTypes != null) {
            parcel.writeInt(1)
            parcel.writeInt(supportedMenuTypes.size)
            // Elements may themselves be null, so each gets its own marker: a list [X, null] is
            // written as 1, 2, 1, X's name, 0.
            supportedMenuTypes.forEach { menuType ->
                if (menuType != null){
                    parcel.writeInt(1)
                    parcel.writeString(menuType.name)
                } else {
                    parcel.writeInt(0)
                }
            }
        } else {
            parcel.writeInt(0)
        }

        // writeString accepts null, so shopOnlineUrl needs no marker.
        parcel.writeString(shopOnlineUrl)

        if (closestOutletInKm != null) {
            parcel.writeInt(1)
            parcel.writeDouble(closestOutletInKm)
        } else {
            parcel.writeInt(0)
        }

        if (orderingPartners != null) {
            parcel.writeInt(1)
            parcel.writeInt(orderingPartners.size)
            // Each partner writes itself with flags 0 and is read back by OrderingPartner.CREATOR,
            // so both must agree on the partner's byte layout.
            orderingPartners.forEach { item ->
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that the Parcelable
     * machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<RetailerSpace> {
        override fun createFromParcel(parcel: Parcel): RetailerSpace {
            val retailerId: Int = parcel.readInt()
            val name: String? = parcel.readString()
            val type: String? = parcel.readString()
            val secondaryLogoImage: String? = parcel.readString()
            val backgroundImage: String? = parcel.readString()
            val extraLogoImage: String? = parcel.readString()
            val primaryColor: String? = parcel.readString()
            val cardToMobileImage: String? = parcel.readString()
            // A non-zero marker means a count follows, then that many names; the !! relies on
            // writeToParcel never writing a null name for this list.
            val enabledOptionalFeatures: ArrayList<EnabledFeature>? = if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                val list = ArrayList<EnabledFeature>(count).also {
                    for (i in 0 until count){
                        it.add(EnabledFeature.valueOf(parcel.readString()!!))
                    }
                }
                list
            } else {
                null
            }
            // hasStudentDeals and invisible have no marker, matching the two plain ints written
            // for them.
            val hasStudentDeals: Boolean = parcel.readInt() != 0
            val invisible: Boolean = parcel.readInt() != 0
            val orderingKey: Int? = if (parcel.readInt() != 0) {
                parcel.readInt()
            } else {
                null
            }
            // Each element's own marker decides whether a name is read and passed to valueOf, or
            // null is added instead.
            val supportedMenuTypes: ArrayList<MenuType?>? = if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                val list = ArrayList<MenuType?>(count).apply {
                    for (i in 0 until count) {
                        if (parcel.readInt() != 0){
                            add(MenuType.valueOf(parcel.readString()!!))
                        } else {
                            add(null)
                        }
                    }
                }
                list
            } else {
                null
            }
            val shopOnlineUrl: String? = parcel.readString()
            val closestOutletInKm: Double? = if (parcel.readInt() != 0) {
                parcel.readDouble()
            } else {
                null
            }
            // This is read last, just as it is written last, and each element consumes exactly
            // what OrderingPartner wrote.
            val orderingPartners: ArrayList<OrderingPartner>? = if (parcel.readInt() != 0) {
                val count = parcel.readInt()
                val list = ArrayList<OrderingPartner>(count).also {
                    for (i in 0 until count) {
                        it.add(OrderingPartner.CREATOR.createFromParcel(parcel))
                    }
                }
                list
            } else {
                null
            }

            return RetailerSpace(
                retailerId,
                name,
                type,
                secondaryLogoImage,
                backgroundImage,
                extraLogoImage,
                primaryColor,
                cardToMobileImage,
                enabledOptionalFeatures,
                hasStudentDeals,
                invisible,
                orderingKey,
                supportedMenuTypes,
                shopOnlineUrl,
                closestOutletInKm,
                orderingPartners
            )
        }

        /**
         * Returns an array of nulls of the requested size for the framework to fill.
         */
        override fun newArray(size: Int): Array<RetailerSpace?> {
            return arrayOfNulls(size)
        }
    }
}

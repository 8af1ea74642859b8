/*
 * Represents a basket with an optional id, item list, list of totals and table number, plus a
 * required service type, and moves it through a Parcel. Each nullable list is written as a
 * presence flag (0 or 1), then a size, then its elements, and createFromParcel reads the same
 * sequence. Items use SelectedMenuItem's own parcelling, and the service travels as its enum name.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class Basket(
        var basketId: String? = null,
        var items: ArrayList<SelectedMenuItem>? = null,
        var total: ArrayList<Double>? = null,
        var selectedService: OrderService,
        var tableNumber: String? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Basket> = object : Parcelable.Creator<Basket> {
            override fun createFromParcel(parcel: Parcel): Basket {
                val basketId = parcel.readString()
                // A 0 flag means the list was null. Otherwise the next int is the element count:
                // flag 1, size 2, then two SelectedMenuItem records.
                val items = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<SelectedMenuItem>(size).apply {
                        repeat(size) {
                            add(SelectedMenuItem.CREATOR.createFromParcel(parcel))
                        }
                    }
                }
                val total = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    ArrayList<Double>(size).apply {
                        repeat(size) {
                            add(parcel.readDouble())
                        }
                    }
                }
                // valueOf throws IllegalArgumentException for a name that is not an OrderService
                // constant, and !! throws on null.
                val selectedService = OrderService.valueOf(parcel.readString()!!)
                val tableNumber = parcel.readString()
                return Basket(basketId, items, total, selectedService, tableNumber)
            }

            override fun newArray(i: Int): Array<Basket?> = arrayOfNulls(i)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(basketId)
        items.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                // Items are written inline with flags 0, so no class name is stored. The reader
                // must call SelectedMenuItem.CREATOR at the same position.
                it.forEach { item -> item.writeToParcel(parcel, 0) }
            }
        }
        total.let {
            if (it == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(it.size)
                it.forEach { item -> parcel.writeDouble(item) }
            }
        }
        parcel.writeString(selectedService.name)
        parcel.writeString(tableNumber)
    }
}

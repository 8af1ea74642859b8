/*
 * Writes a menu item option with its prices and tags to a Parcel and reads it back in the same
 * field order. The nullable in-stock flag carries a presence marker so that null survives the
 * round trip.
 */
package com.norrarex.lib.io.model.yoyo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class MenuItemOption(
        val id: Int,
        val name: String,
        val inStock: Boolean? = true,
        val default: Boolean,
        val prices: List<MenuPrice>,
        val tags: List<Tag>) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        // The nullable Boolean takes one or two ints: true writes 1,1, false writes 1,0 and null
        // writes only 0.
        if (inStock != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (inStock) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (default) 1 else 0)
        parcel.writeInt(prices.size)
        for (priceModifier in prices) {
            priceModifier.writeToParcel(parcel, 0)
        }
        parcel.writeInt(tags.size)
        for (tag in tags) {
            tag.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MenuItemOption> {
        override fun createFromParcel(parcel: Parcel): MenuItemOption {
            val id = parcel.readInt()
            val name = parcel.readString()!!
            // The second int is read only when the presence marker is non-zero, mirroring the
            // writer; reading it unconditionally would misalign every following field.
            val inStock = if (parcel.readInt() != 0) parcel.readInt() != 0 else null
            val default = parcel.readInt() != 0
            // Prices are rebuilt through parcelableCreator, which looks up MenuPrice's CREATOR,
            // while tags use Tag.CREATOR directly.
            val priceSize = parcel.readInt()
            val prices = ArrayList<MenuPrice>(priceSize)
            for (i in priceSize downTo 1) {
                prices.add(parcelableCreator<MenuPrice>().createFromParcel(parcel))
            }
            val tagSize = parcel.readInt()
            val tags = ArrayList<Tag>(tagSize)
            for (i in tagSize downTo 1) {
                tags.add(Tag.CREATOR.createFromParcel(parcel))
            }
            return MenuItemOption(id, name, inStock, default, prices, tags)
        }

        override fun newArray(size: Int): Array<MenuItemOption?> = arrayOfNulls(size)
    }
}

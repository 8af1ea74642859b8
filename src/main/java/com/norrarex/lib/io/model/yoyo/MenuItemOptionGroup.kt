/*
 * Serializes an option group and its options to a Parcel and restores it. Each MenuItemOption is
 * written inline by its own writeToParcel and read back by MenuItemOption.CREATOR. Reads mirror
 * writes exactly, so the option count must come before the options and the choice limits after
 * them.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class MenuItemOptionGroup(
        val id: Int,
        val name: String,
        val priceModifier: String,
        val options: List<MenuItemOption>,
        val choiceLimitMin: Int,
        val choiceLimitMax: Int,
        val allowMultipleSameItem: Boolean) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(priceModifier)
        // Options are prefixed by their count with no separator, so the choice limits below are
        // found only after every option has been consumed.
        parcel.writeInt(options.size)
        for (priceModifier in options) {
            priceModifier.writeToParcel(parcel, 0)
        }
        parcel.writeInt(choiceLimitMin)
        parcel.writeInt(choiceLimitMax)
        parcel.writeInt(if (allowMultipleSameItem) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MenuItemOptionGroup> {
        override fun createFromParcel(parcel: Parcel): MenuItemOptionGroup {
            val id = parcel.readInt()
            val name = parcel.readString()!!
            // priceModifier is a String in this type, and the !! throws if null was written.
            val priceModifier = parcel.readString()!!
            val optionsSize = parcel.readInt()
            val options = ArrayList<MenuItemOption>(optionsSize)
            for (i in optionsSize downTo 1) {
                options.add(MenuItemOption.CREATOR.createFromParcel(parcel))
            }
            val choiceLimitMin = parcel.readInt()
            val choiceLimitMax = parcel.readInt()
            // Any non-zero int reads as true, matching the 1 or 0 written above.
            val allowMultipleSameItem = parcel.readInt() != 0
            return MenuItemOptionGroup(id, name, priceModifier, options, choiceLimitMin, choiceLimitMax, allowMultipleSameItem)
        }

        override fun newArray(size: Int): Array<MenuItemOptionGroup?> = arrayOfNulls(size)
    }
}

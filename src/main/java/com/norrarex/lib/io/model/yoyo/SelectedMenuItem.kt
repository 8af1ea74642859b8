/*
 * Holds a chosen menu item (its id, which Gson maps to the JSON key menuItemId, the selected
 * option ids, the price and the quantity) and flattens it into a Parcel and back. CREATOR reads in
 * writeToParcel's order: id, option count, each option, price, quantity.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class SelectedMenuItem(
        @SerializedName("menuItemId") val id: Int,
        val options: List<Int>,
        var price: Double,
        var quantity: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(this@SelectedMenuItem.id)
        // options are written as a count followed by each value
        writeInt(this@SelectedMenuItem.options.size)
        for (option in this@SelectedMenuItem.options) {
            writeInt(option)
        }
        writeDouble(this@SelectedMenuItem.price)
        writeInt(this@SelectedMenuItem.quantity)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SelectedMenuItem> {
            override fun createFromParcel(source: Parcel): SelectedMenuItem {
                val id = source.readInt()
                var count = source.readInt()
                val options = ArrayList<Int>(count)
                // Counts down from the size written before the options. For example, a count of 2
                // reads two ints and then moves on to the price, while a count of 0 leaves the
                // list empty.
                while (count != 0) {
                    options.add(source.readInt())
                    count--
                }
                val price = source.readDouble()
                val quantity = source.readInt()
                return SelectedMenuItem(id, options, price, quantity)
            }

            override fun newArray(size: Int): Array<SelectedMenuItem?> = arrayOfNulls(size)
        }
    }
}

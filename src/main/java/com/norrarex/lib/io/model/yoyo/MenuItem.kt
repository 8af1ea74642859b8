/*
 * Flattens a menu item and its nested option groups, price modifiers, tags and services into an
 * Android Parcel, and rebuilds it. writeToParcel writes plain fields directly and each list as a
 * count followed by its elements. createFromParcel reads that count back and calls the matching
 * creator that many times. The two methods share only this layout, so they must change together.
 */
package com.norrarex.lib.io.model.yoyo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

data class MenuItem(
        val id: Int,
        val categoryId: Int,
        val name: String,
        val description: String,
        val displayOrder: Int,
        val optionGroups: List<MenuItemOptionGroup>,
        val priceModifiers: List<MenuItemPriceModifier>,
        val tags: List<Tag>,
        val services: List<OrderService>,
        val imageUrl: String? = null,
        val inStock: Boolean) : Parcelable {
    /**
     * Field order here is the layout: createFromParcel reads in exactly this sequence, so
     * inserting or reordering a write shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeInt(categoryId)
        parcel.writeString(name)
        parcel.writeString(description)
        parcel.writeInt(displayOrder)
        // Each element is written inline with no type marker, so the reader must call the matching
        // creator; an empty list writes just 0.
        parcel.writeInt(optionGroups.size)
        for (optionGroup in optionGroups) {
            optionGroup.writeToParcel(parcel, 0)
        }
        parcel.writeInt(priceModifiers.size)
        for (priceModifier in priceModifiers) {
            priceModifier.writeToParcel(parcel, 0)
        }
        parcel.writeInt(tags.size)
        for (tag in tags) {
            tag.writeToParcel(parcel, 0)
        }

        // Services are stored only by name, so reading depends on OrderService.valueOf accepting
        // each written name.
        parcel.writeInt(services.size)
        for (orderService in services) {
            parcel.writeString(orderService.name)
        }
        parcel.writeString(imageUrl)
        parcel.writeInt(if (inStock) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MenuItem> {
        override fun createFromParcel(parcel: Parcel): MenuItem {
            val id = parcel.readInt()
            val categoryId = parcel.readInt()
            // The !! throws if name or description was written as null, whereas imageUrl below may
            // be null.
            val name = parcel.readString()!!
            val description = parcel.readString()!!
            val displayOrder = parcel.readInt()
            val optionGroupsSize = parcel.readInt()
            val optionGroups = ArrayList<MenuItemOptionGroup>(optionGroupsSize)
            // Counting down from the size to 1 runs the body size times: a count of 3 reads three
            // groups, 0 reads none.
            for (i in optionGroupsSize downTo 1) {
                optionGroups.add(MenuItemOptionGroup.CREATOR.createFromParcel(parcel))
            }
            val priceModifiersSize = parcel.readInt()
            val priceModifiers = ArrayList<MenuItemPriceModifier>(priceModifiersSize)
            for (i in priceModifiersSize downTo 1) {
                priceModifiers.add(parcelableCreator<MenuItemPriceModifier>().createFromParcel(parcel))
            }
            val tagsSize = parcel.readInt()
            val tags = ArrayList<Tag>(tagsSize)
            for (i in tagsSize downTo 1) {
                tags.add(Tag.CREATOR.createFromParcel(parcel))
            }
            val servicesSize = parcel.readInt()
            val services = ArrayList<OrderService>(servicesSize)
            for (i in servicesSize downTo 1) {
                services.add(OrderService.valueOf(parcel.readString()!!))
            }
            val imageUrl = parcel.readString()
            val inStock = parcel.readInt() != 0

            return MenuItem(id, categoryId, name, description, displayOrder, optionGroups, priceModifiers, tags, services, imageUrl, inStock)
        }

        override fun newArray(size: Int): Array<MenuItem?> = arrayOfNulls(size)
    }
}

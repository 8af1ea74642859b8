/*
 * Models a stamp card with its branding, progress (count out of max) and stamps, filled from JSON
 * by Gson, whose SerializedName keys map onto the array and flag properties. Two computed
 * properties turn the string arrays into comma-separated text. As a Parcelable, writeToParcel and
 * the CREATOR's createFromParcel must walk the fields in the same order, with 0/1 flags carrying
 * nulls for campaignId and stamps.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.norrarex.lib.io.model.yoyo.response.StampItem

data class StampCard(
    val id: Long,
    val name: String?,
    val subtitle: String?,
    val description: String?,
    val details: String?,
    val retailerId: Long = 0,
    val count: Int,
    val max: Int,
    val primaryColor: String?,
    val secondaryLogoImage: String?,
    @SerializedName("displayOutlets") val displayOutletsArray: Array<String>?,
    val campaignId: Int?,
    @SerializedName("attributes") val attributesArray: Array<String>?,
    @SerializedName("isAvailableForAllOutlets") val availableAllOutlets: Boolean,
    val brandName: String?,
    val brandColour: String?,
    val brandMessage: String?,
    val brandLogo: String?,
    var stamps: Array<StampItem>?,
    val backgroundImage: String?,
    val verticalStampCardDarkText: Boolean = false,
    val verticalTitle: String? = null,
    val verticalSubtitle: String? = null,
    val iconImage: String? = null
) : Parcelable {

    /**
     * A null array gives an empty string; ["Vegan", "Hot"] gives "Vegan, Hot".
     */
    val attributes: String
        get() = attributesArray?.joinToString(", ") ?: ""

    /**
     * Same joining rule as attributes, applied to the outlet names.
     */
    val displayOutlets: String
        get() = displayOutletsArray?.joinToString(", ") ?: ""

    /**
     * Each write pairs with the read at the same position in createFromParcel; changing a field on
     * one side only shifts every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(subtitle)
        dest.writeString(description)
        dest.writeString(details)
        dest.writeLong(retailerId)
        dest.writeInt(count)
        dest.writeInt(max)
        dest.writeString(primaryColor)
        dest.writeString(secondaryLogoImage)
        dest.writeStringArray(displayOutletsArray)
        // Parcel has no null int, so a presence flag goes first and the reader checks it before
        // reading the value.
        if (campaignId != null) {
            dest.writeInt(1)
            dest.writeInt(campaignId)
        } else {
            dest.writeInt(0)
        }
        dest.writeStringArray(attributesArray)
        // Booleans travel as 1 or 0, and any nonzero value reads back as true.
        dest.writeInt(if (availableAllOutlets) 1 else 0)
        dest.writeString(brandName)
        dest.writeString(brandColour)
        dest.writeString(brandMessage)
        dest.writeString(brandLogo)
        // stamps is a var, so it is not smart-cast and needs !! after the check. An empty array
        // writes 1 then 0 and reads back as empty, not null.
        if (stamps != null) {
            dest.writeInt(1)
            dest.writeInt(stamps!!.size)
            stamps!!.forEach {
                // Each StampItem writes its fields inline, so StampItem.CREATOR must read back
                // exactly what it writes.
                it.writeToParcel(dest, 0)
            }
        } else {
            dest.writeInt(0)
        }
        dest.writeString(backgroundImage)
        dest.writeInt(if (verticalStampCardDarkText) 1 else 0)
        dest.writeString(verticalTitle)
        dest.writeString(verticalSubtitle)
        dest.writeString(iconImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<StampCard> {

        /**
         * Kotlin evaluates arguments left to right, so these reads follow the field order used in
         * writeToParcel.
         */
        override fun createFromParcel(source: Parcel): StampCard {
            return StampCard(
                source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readLong(),
                source.readInt(),
                source.readInt(),
                source.readString(),
                source.readString(),
                source.createStringArray(),
                if (source.readInt() != 0) source.readInt() else null,
                source.createStringArray(),
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() != 0) Array(source.readInt()) {
                    // The size is read first, then this runs once per index, each call consuming
                    // one StampItem's fields.
                    StampItem.CREATOR.createFromParcel(source)
                } else null,
                source.readString(),
                source.readInt() != 0,
                source.readString(),
                source.readString(),
                source.readString()
            )
        }

        override fun newArray(size: Int): Array<StampCard?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one discount offer that Gson fills from JSON and that can be passed between Android
 * components as a Parcelable. The @SerializedName annotations map the JSON keys onto the array
 * properties. The computed properties turn those arrays into comma-separated text. The expiry
 * handed to BannerItem comes from endDate. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in exactly the same order, and each nullable Int value is preceded by a 1/0 presence
 * flag.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Discount(
        val id: Long,
        val name: String?,
        val subtitle: String?,
        val retailerId: Int = 0,
        val description: String?,
        val startDate: Date?,
        val endDate: Date?,

        @SerializedName("displayOutlets")
        val displayOutletsArray: Array<String>?,
        val secondaryLogoImage: String?,
        val secondaryAssetUrl: String?,
        val primaryColor: String?,
        val campaignId: Int?,
        @SerializedName("attributes")
        val attributesArray: Array<String>?,
        @SerializedName("isAvailableForAllOutlets")
        val availableAllOutlets: Boolean,
        val brandName: String?,
        val brandColour: String?,
        val brandMessage: String?,
        val brandLogo: String?,
        val dailyStartTime: String?,
        val dailyEndTime: String?,
        @SerializedName("validWeekdays")
        val validWeekdaysArray: Array<Int>?
) : BannerItem(endDate, false), Parcelable {

    /**
     * Joins with ", ", so ["A", "B"] becomes "A, B"; a null array gives an empty string, never
     * null.
     */
    val attributes: String
        get() = attributesArray?.joinToString(", ") ?: ""

    val displayOutlets: String
        get() = displayOutletsArray?.joinToString(", ") ?: ""

    /**
     * The weekday numbers are joined as they are, so [1, 3] gives "1, 3"; no mapping to day names
     * happens here.
     */
    val validWeekdays: String
        get() = validWeekdaysArray?.joinToString(", ") ?: ""

    /**
     * Milliseconds since the epoch taken from endDate; a missing end date yields 0.
     */
    override val expiryAtLong: Long
        get() = endDate?.time ?: 0L

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is a contract with createFromParcel; adding or moving a field means
     * changing both, or every later read is shifted.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(subtitle)
        dest.writeInt(retailerId)
        dest.writeString(description)
        // Dates use Java serialization, which carries null itself, so no presence flag is needed.
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
        dest.writeStringArray(displayOutletsArray)
        dest.writeString(secondaryLogoImage)
        dest.writeString(secondaryAssetUrl)
        dest.writeString(primaryColor)
        // Parcel has no nullable int, so a 1/0 flag comes first; for null only the 0 is written.
        if (campaignId != null) {
            dest.writeInt(1)
            dest.writeInt(campaignId)
        } else {
            dest.writeInt(0)
        }
        dest.writeStringArray(attributesArray)
        dest.writeInt((if (availableAllOutlets) 1 else 0))
        dest.writeString(brandName)
        dest.writeString(brandColour)
        dest.writeString(brandMessage)
        dest.writeString(brandLogo)
        dest.writeString(dailyStartTime)
        dest.writeString(dailyEndTime)
        // Writes the flag, then the length, then the elements, so [1, 5] writes 1, 2, 1, 5.
        if (validWeekdaysArray != null) {
            dest.writeInt(1)
            dest.writeInt(validWeekdaysArray.size)
            for (i in validWeekdaysArray) dest.writeInt(i)
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up
     * when it unparcels.
     */
    companion object CREATOR : Parcelable.Creator<Discount> {
        override fun createFromParcel(source: Parcel): Discount {
            // Named arguments are evaluated in source order, which matches the order writeToParcel
            // writes them.
            return Discount(
                id = source.readLong(),
                name = source.readString(),
                subtitle = source.readString(),
                retailerId = source.readInt(),
                description = source.readString(),
                startDate = source.readSerializable() as Date?,
                endDate = source.readSerializable() as Date?,
                displayOutletsArray = source.createStringArray(),
                secondaryLogoImage = source.readString(),
                secondaryAssetUrl = source.readString(),
                primaryColor = source.readString(),
                campaignId = if (source.readInt() != 0) source.readInt() else null,
                attributesArray = source.createStringArray(),
                availableAllOutlets = source.readInt() != 0,
                brandName = source.readString(),
                brandColour = source.readString(),
                brandMessage = source.readString(),
                brandLogo = source.readString(),
                dailyStartTime = source.readString(),
                dailyEndTime = source.readString(),
                validWeekdaysArray = if (source.readInt() != 0) {
                    // Reads the size first, then the lambda reads one int for each element in
                    // order.
                    Array(source.readInt()) { source.readInt() }
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<Discount>(size)
    }
}

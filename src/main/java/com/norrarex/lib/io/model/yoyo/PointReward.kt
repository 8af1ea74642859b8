/*
 * Holds one reward that can be bought with points. Gson fills it from the exposed fields, and it
 * moves between Android components as a Parcelable. writeToParcel joins the two string arrays into
 * ", " strings and writes a null endsAt or campaignId as 0. CREATOR reads the same fields in the
 * same order, splits the strings and turns 0 back into null, so a field order changed on one side
 * must change on the other.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class PointReward(
    @Expose val id: Long,
    @Expose val name: String?,
    @Expose val subtitle: String?,
    @Expose val description: String?,
    @Expose val pointsPrice: Int,
    @Expose val endsAt: Date?,
    @Expose val secondaryAssetUrl: String?,
    @Expose @SerializedName("displayOutlets") val displayOutletsArray: Array<String>?,
    @Expose val campaignId: Int?,
    @Expose @SerializedName("attributes") val attributesArray: Array<String>?,
    @Expose @SerializedName("isAvailableForAllOutlets") val availableAllOutlets: Boolean,
    @Expose val brandName: String?,
    @Expose val brandColour: String?,
    @Expose val brandMessage: String?,
    @Expose val brandLogo: String?
) :  Parcelable {

    /**
     * Joins with ", " so createFromParcel can split on the same separator; a null array gives an
     * empty string.
     */
    val attributes: String
        get() = attributesArray?.joinToString(", ") ?: ""

    val displayOutlets: String
        get() = displayOutletsArray?.joinToString(", ") ?: ""

    /**
     * Epoch milliseconds, or 0 when there is no end date, so the parcel always carries a long.
     */
    internal val endsAtLong: Long
        get() = endsAt?.time ?: 0

    override fun describeContents(): Int {
        return 0
    }

    /**
     * True only when the attributes array holds the exact entry "nus-exclusive"; a null array
     * counts as not locked.
     */
    val isNusLocked: Boolean
        get() = attributesArray?.contains("nus-exclusive") ?: false

    /**
     * Writes fields in exactly the order CREATOR reads them; arrays go out as joined strings, so
     * ["a", "b"] is written as "a, b".
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
        dest.writeString(subtitle)
        dest.writeString(description)
        dest.writeInt(pointsPrice)
        dest.writeLong(endsAtLong)
        dest.writeString(secondaryAssetUrl)
        dest.writeString(displayOutlets)
        // A null campaignId is written as 0 and read back as null, so a campaign id of 0 also
        // comes back null.
        dest.writeInt(campaignId ?: 0)
        dest.writeString(attributes)
        dest.writeInt(if (availableAllOutlets) 1 else 0)
        dest.writeString(brandName)
        dest.writeString(brandColour)
        dest.writeString(brandMessage)
        dest.writeString(brandLogo)
    }

    companion object {
        @JvmField
        val CREATOR: Creator<PointReward> = object : Creator<PointReward> {
            override fun createFromParcel(source: Parcel): PointReward {
                return PointReward(
                    id = source.readLong(),
                    name = source.readString(),
                    subtitle = source.readString(),
                    description = source.readString(),
                    pointsPrice = source.readInt(),
                    endsAt = with(source.readLong()) {
                        if (this != 0L) Date(this) else null
                    },
                    secondaryAssetUrl = source.readString(),
                    displayOutletsArray = source.readString()?.split(", ")?.toTypedArray() ?: arrayOf(),
                    campaignId = source.readInt().let {
                        if (it == 0) null else it
                    },
                    attributesArray = source.readString()?.split(", ")?.toTypedArray() ?: arrayOf(),
                    availableAllOutlets = source.readInt() == 1,
                    brandName = source.readString(),
                    brandColour = source.readString(),
                    brandMessage = source.readString(),
                    brandLogo = source.readString()
                )
            }

            override fun newArray(size: Int): Array<PointReward?> {
                return arrayOfNulls(size)
            }
        }
    }
}

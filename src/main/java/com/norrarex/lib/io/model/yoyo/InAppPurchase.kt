/*
 * Holds one purchasable offer that Gson fills in from JSON, and lets it be passed between Android
 * components as a Parcel. Gson handles only the fields marked @Expose, and @SerializedName maps
 * some JSON keys to differently named properties. The getters turn dates into epoch millis and
 * arrays into comma-joined text or true/false checks. The Parcel constructor reads values in
 * exactly the order writeToParcel writes them, so any change to the fields must be made in both
 * places in the same position.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class InAppPurchase(
    @Expose val id: Long,
    @Expose val name: String?,
    @Expose val subtitle: String?,
    @Expose val description: String?,
    @Expose val retailerId: Long = 0,
    @Expose val outletId: Long = 0,
    @Expose val price: Double,
    @Expose val originalPrice: Double?,
    @Expose val currency: String?,
    @Expose val quantity: Int,
    @Expose val category: String?,
    @Expose val terms: String?,
    @Expose val startsAt: Date?,
    @Expose val endsAt: Date?,
    @Expose val eventDate: Date?,
    @Expose val primaryColor: String?,
    @Expose val primaryAssetUrl: String?,
    @Expose val secondaryLogoImage: String?,
    @Expose val secondaryAssetUrl: String?,
    @SerializedName(value = "displayOutlets") @Expose val displayOutletsArray: Array<String>,
    @Expose val campaignId: Int?,
    @SerializedName(value = "tags") @Expose val tagsArray: Array<IapTags>?,
    @SerializedName(value = "attributes") @Expose val attributesArray: Array<String>?,
    @SerializedName(value = "isAvailableForAllOutlets") @Expose val availableAllOutlets: Boolean,
    @Expose val brandName: String?,
    @Expose val brandColour: String?,
    @Expose val brandMessage: String?,
    @Expose val brandLogo: String?,
    @Expose val pointsToEarn: Int = 0
) : Parcelable {

    /**
     * Gives the start time in epoch millis, or 0 when startsAt is null, so a missing date reads
     * the same as the epoch itself.
     */
    internal val startsAtLong
        get(): Long {
            return startsAt?.time ?: 0
        }

    /**
     * Works like startsAtLong: epoch millis of endsAt, or 0 when it is null.
     */
    internal val endsAtLong
        get(): Long {
            return endsAt?.time ?: 0
        }

    /**
     * Works like startsAtLong: epoch millis of eventDate, or 0 when it is null.
     */
    internal val eventDateLong
        get(): Long {
            return eventDate?.time ?: 0
        }

    /**
     * Joins the outlet names, for example ["A","B"] becomes "A, B"; an empty array gives "".
     */
    val displayOutlets
        get(): String = displayOutletsArray.joinToString(", ")

    /**
     * Is false when tagsArray is null, not only when the tag is absent.
     */
    val pbbaExclusive
        get(): Boolean = tagsArray?.contains(IapTags.PBBA_EXCLUSIVE) ?: false

    /**
     * Is null when tagsArray is null, unlike displayOutlets, which always returns a string.
     */
    val tags
        get(): String? = tagsArray?.joinToString(", ")

    val attributes
        get(): String? = attributesArray?.joinToString(", ")

    /**
     * Needs an exact, case-sensitive match on the attribute string "nus-exclusive".
     */
    val isNusLocked
        get(): Boolean = attributesArray?.contains("nus-exclusive") ?: false

    /**
     * Mirrors writeToParcel step by step: each nullable Int or Double comes after a 0/1 presence
     * int, and the Boolean comes back as readInt() != 0.
     */
    constructor(parcel: Parcel) : this(
        parcel.readLong(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong(),
        parcel.readLong(),
        parcel.readDouble(),
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readSerializable() as Date?,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArray()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() != 0) Array(parcel.readInt()) {
            // Each tag is stored as its enum name, so valueOf throws IllegalArgumentException if
            // the name is no longer a constant of IapTags.
            IapTags.valueOf(parcel.readString()!!)
        } else null,
        parcel.createStringArray(),
        parcel.readInt() != 0,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt()
    )

    /**
     * Writes every property in constructor order, which the Parcel constructor depends on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(subtitle)
        parcel.writeString(description)
        parcel.writeLong(retailerId)
        parcel.writeLong(outletId)
        parcel.writeDouble(price)
        // Nullable values are prefixed with a presence flag
        if (originalPrice != null) {
            parcel.writeInt(1)
            parcel.writeDouble(originalPrice)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(currency)
        parcel.writeInt(quantity)
        parcel.writeString(category)
        parcel.writeString(terms)
        parcel.writeSerializable(startsAt)
        parcel.writeSerializable(endsAt)
        parcel.writeSerializable(eventDate)
        parcel.writeString(primaryColor)
        parcel.writeString(primaryAssetUrl)
        parcel.writeString(secondaryLogoImage)
        parcel.writeString(secondaryAssetUrl)
        // The reader asserts this array is non-null with !!, which matches the property's non-null
        // type.
        parcel.writeStringArray(displayOutletsArray)
        if (campaignId != null) {
            parcel.writeInt(1)
            parcel.writeInt(campaignId)
        } else {
            parcel.writeInt(0)
        }
        // Writes a presence flag, then the count, then one name per tag; the reader sizes its
        // array from this count.
        if (tagsArray != null) {
            parcel.writeInt(1)
            parcel.writeInt(tagsArray.size)
            for (tag in tagsArray) {
                parcel.writeString(tag.name)
            }
        } else {
            parcel.writeInt(0)
        }

        // Needs no flag, because writeStringArray marks a null array by its length and
        // createStringArray returns null for it.
        parcel.writeStringArray(attributesArray)
        // Stores the Boolean as 1 or 0 for the readInt() != 0 check.
        if (availableAllOutlets) {
            parcel.writeInt(1)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(brandName)
        parcel.writeString(brandColour)
        parcel.writeString(brandMessage)
        parcel.writeString(brandLogo)
        parcel.writeInt(pointsToEarn)
    }

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents() = 0

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild Parcelables.
     */
    companion object CREATOR : Parcelable.Creator<InAppPurchase> {
        override fun createFromParcel(parcel: Parcel) = InAppPurchase(parcel)
        override fun newArray(size: Int) = arrayOfNulls<InAppPurchase>(size)
    }
}

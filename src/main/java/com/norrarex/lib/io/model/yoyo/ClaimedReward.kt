/*
 * Models a claimed reward (ids, barcode, timestamps, pricing options and product code groups) that
 * can be passed through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle
 * the fields in the same order, so a change to one needs the same change to the other. Nullable
 * doubles travel with a presence flag, and the nested groups travel as a count followed by each
 * group's own parcel data.
 */
package com.norrarex.lib.io.model.yoyo

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class ClaimedReward(
    val id: Int,
    val name: String,
    val userId: Int,
    val barcode: String,
    val templatedId: Int,
    val createdAt: Date?,
    val updateAt: Date?,
    val redeemedAt: Date?,
    val startsAt: Date?,
    val expiresAt: Date?,
    val maximumRedemptions: Int,
    val discount: Double?,
    val fixedPrice: Double?,
    val fixedAmount: Double?,
    val includeExclude: String,
    val productCodeGroups: List<ProductCodeGroup>
) : Parcelable {
    /**
     * Writes fields in declaration order, and createFromParcel reads them back in exactly this
     * sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeString(name)
        dest.writeInt(userId)
        dest.writeString(barcode)
        dest.writeInt(templatedId)
        // The Date values are written as Serializable objects, so a null date is written as null
        // and read back as null.
        dest.writeSerializable(createdAt)
        dest.writeSerializable(updateAt)
        dest.writeSerializable(redeemedAt)
        dest.writeSerializable(startsAt)
        dest.writeSerializable(expiresAt)
        dest.writeInt(maximumRedemptions)

        // Each nullable double writes an int flag first: 1 followed by the value, or just 0 when
        // it is null. For example, discount 0.15 writes 1 then 0.15, and a null discount writes
        // only 0.
        if (discount != null) {
            dest.writeInt(1)
            dest.writeDouble(discount)
        } else {
            dest.writeInt(0)
        }

        if (fixedPrice != null) {
            dest.writeInt(1)
            dest.writeDouble(fixedPrice)
        } else {
            dest.writeInt(0)
        }

        if (fixedAmount != null) {
            dest.writeInt(1)
            dest.writeDouble(fixedAmount)
        } else {
            dest.writeInt(0)
        }

        dest.writeString(includeExclude)

        // The size goes first so the reader knows how many groups follow. An empty list writes
        // just 0.
        dest.writeInt(productCodeGroups.size)

        for (productCodeGroup in productCodeGroups) {
            productCodeGroup.writeToParcel(dest, 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Epoch milliseconds, or 0 when the date is null, so a null date and a date at the epoch give
     * the same value.
     */
    val createdAtLong: Long
        get() = createdAt?.time ?: 0

    val updateAtLong: Long
        get() = updateAt?.time ?: 0

    val redeemedAtLong: Long
        get() = redeemedAt?.time ?: 0

    val startsAtLong: Long
        get() = startsAt?.time ?: 0

    val expiresAtLong: Long
        get() = expiresAt?.time ?: 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ClaimedReward> = object : Parcelable.Creator<ClaimedReward> {
            override fun createFromParcel(source: Parcel): ClaimedReward {

                // Reads must follow the write order in writeToParcel, because a Parcel has no
                // field names and a shifted read would misread every later field.
                val id = source.readInt()
                val name = source.readString()
                val userId = source.readInt()
                val barcode = source.readString()
                val templatedId = source.readInt()
                val createdAt = source.readSerializable() as Date?
                val updateAt = source.readSerializable() as Date?
                val redeemedAt = source.readSerializable() as Date?
                val startsAt = source.readSerializable() as Date?
                val expiresAt = source.readSerializable() as Date?
                val maximumRedemptions = source.readInt()

                // Any nonzero flag means a value follows, which matches the 1 that writeToParcel
                // writes.
                val discount: Double?

                if (source.readInt() != 0) {
                    discount = source.readDouble()
                } else {
                    discount = null
                }

                val fixedPrice: Double?

                if (source.readInt() != 0) {
                    fixedPrice = source.readDouble()
                } else {
                    fixedPrice = null
                }

                val fixedAmount: Double?

                if (source.readInt() != 0) {
                    fixedAmount = source.readDouble()
                } else {
                    fixedAmount = null
                }

                val includeExclude = source.readString()


                // The count written by writeToParcel sets both the list capacity and the number of
                // groups read.
                val productCodeGroupSize = source.readInt()
                val productCodeGroups = ArrayList<ProductCodeGroup>(productCodeGroupSize)

                repeat(productCodeGroupSize) {
                    // parcelableCreator finds ProductCodeGroup's CREATOR, which reads back the
                    // data written by ProductCodeGroup.writeToParcel.
                    productCodeGroups.add(parcelableCreator<ProductCodeGroup>().createFromParcel(source))
                }

                // The non-null asserts hold for parcels written by writeToParcel, since name,
                // barcode and includeExclude are non-null properties. A parcel carrying null in
                // those places would throw here.
                return ClaimedReward(
                    id,
                    name!!,
                    userId,
                    barcode!!,
                    templatedId,
                    createdAt,
                    updateAt,
                    redeemedAt,
                    startsAt,
                    expiresAt,
                    maximumRedemptions,
                    discount,
                    fixedPrice,
                    fixedAmount,
                    includeExclude!!,
                    productCodeGroups
                )
            }

            // Returns an array of the requested size with every slot null.
            override fun newArray(size: Int): Array<ClaimedReward?> {
                return arrayOfNulls(size)
            }

        }
    }
}

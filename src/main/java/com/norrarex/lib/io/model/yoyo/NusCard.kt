/*
 * Carries a card holder's details and parcels them by hand, storing each date as epoch
 * milliseconds with zero standing for an absent date. writeToParcel and CREATOR must write and
 * read the same fields in the same order, or every later field is read from the wrong position.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.Expose

import java.util.Date

data class NusCard(@Expose val dateOfExpiry: Date?,
                   @Expose val photoUrl: String?,
                   @Expose val organisationName: String?,
                   @Expose val studentName: String?,
                   @Expose val dateOfBirth: Date?,
                   @Expose val isActive: Boolean,
                   @Expose val cardNumber: String?) : Parcelable {
    /**
     * Zero stands for a null expiry, and a date exactly at the epoch also encodes as zero.
     */
    internal val dateOfExpiryLong: Long
        get() = dateOfExpiry?.time ?: 0

    internal val dateOfBirthLong: Long
        get() = dateOfBirth?.time ?: 0

    /**
     * A card with no expiry date counts as expired; otherwise the expiry is compared against the
     * current time.
     */
    internal val expired: Boolean
        get() = dateOfExpiry == null || dateOfExpiry < Date()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(dateOfExpiryLong)
        writeString(photoUrl)
        writeString(organisationName)
        writeString(studentName)
        writeLong(dateOfBirthLong)
        // The boolean is written as an int, and only 1 reads back as true.
        writeInt(if (isActive) 1 else 0)
        writeString(cardNumber)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NusCard> = object : Parcelable.Creator<NusCard> {
            override fun createFromParcel(source: Parcel): NusCard = NusCard(
                    source.readLong().let {
                        when (it) {
                            0L -> null
                            else -> Date(it)
                        }
                    },
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readLong().let {
                        when (it) {
                            0L -> null
                            else -> Date(it)
                        }
                    },
                    1 == source.readInt(),
                    source.readString())

            override fun newArray(size: Int): Array<NusCard?> = arrayOfNulls(size)
        }
    }
}

/*
 * Holds one feedback rating as the number n and a name, both exposed to Gson and carried in a
 * Parcel. writeToParcel writes n and then the name, and CREATOR calls the private constructor to
 * read them back in that order.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class UserFeedbackRating(@Expose val n: Int,
                              @Expose val name: String): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserFeedbackRating> = object : Parcelable.Creator<UserFeedbackRating> {
            override fun createFromParcel(source: Parcel): UserFeedbackRating = UserFeedbackRating(source)
            override fun newArray(size: Int): Array<UserFeedbackRating?> = arrayOfNulls(size)
        }
    }

    /**
     * The read order has to match writeToParcel exactly, or the values would land in the wrong
     * fields.
     */
    private constructor(source: Parcel) : this(n = source.readInt(),
            name = source.readString()!!)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel,
                               flags: Int) {
        dest.writeInt(n)
        dest.writeString(name)
    }
}

/*
 * Describes a category with an optional name and logo and a numeric source id, parcelled as two
 * nullable strings and then a long.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class Category(val name: String?, val logo: String?, val sourceId: Long) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            // The strings are read without !!, so a null name or logo written by writeToParcel
            // comes back as null instead of throwing.
            override fun createFromParcel(parcel: Parcel): Category = Category(parcel.readString(),
                    parcel.readString(),
                    parcel.readLong())

            override fun newArray(size: Int): Array<Category?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.name)
        parcel.writeString(this.logo)
        parcel.writeLong(this.sourceId)
    }
}

/*
 * Holds a flag's id and optional name, marked with Gson's Expose, and passes them through a
 * Parcel: the long id is written first, then the name.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

data class ContentFlag(@Expose val id: Long,
                       @Expose val name: String?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR:  Parcelable.Creator<ContentFlag> = object : Parcelable.Creator<ContentFlag> {
            override fun createFromParcel(source: Parcel): ContentFlag {
                // Kotlin evaluates arguments left to right, so the long is read before the string,
                // which matches the write order. A null name comes back as null.
                return ContentFlag(source.readLong(), source.readString())
            }

            override fun newArray(size: Int): Array<ContentFlag?> {
                return arrayOfNulls(size)
            }
        }
    }
}

/*
 * Carries a help-centre tag's name and source id as a Parcelable, writing both strings with name
 * first.
 */
package com.norrarex.lib.io.model.yoyo.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * A help-centre tag, by name, with the id it has at its source.
 */
data class Tag(@Expose val name: String, @Expose val sourceId: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(sourceId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tag> = object : Parcelable.Creator<Tag> {
            // Reads name then sourceId, matching writeToParcel. Both are non-null by type, so !!
            // throws if the parcel holds a null.
            override fun createFromParcel(parcel: Parcel): Tag = Tag(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int): Array<Tag?> = arrayOfNulls(size)
        }
    }
}

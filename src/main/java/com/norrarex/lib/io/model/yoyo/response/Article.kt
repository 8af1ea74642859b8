/*
 * Wraps a single Long source id and parcels it as exactly one long, so the write and the read must
 * each stay a single long.
 */
package com.norrarex.lib.io.model.yoyo.response

import android.os.Parcel
import android.os.Parcelable

data class Article(val sourceId: Long) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(sourceId)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Article> {
        override fun createFromParcel(parcel: Parcel): Article = Article(parcel.readLong())

        override fun newArray(size: Int): Array<Article?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR = Creator()
    }
}

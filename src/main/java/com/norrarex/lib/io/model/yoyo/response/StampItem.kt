package com.norrarex.lib.io.model.yoyo.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose

/**
 * One stamp on a stamp card or transaction; type tells the kind ("Bonus", "Prize", "Promo",
 * "Referral" or a plain stamp).
 */
data class StampItem(@Expose val type: String?) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StampItem> = object : Parcelable.Creator<StampItem> {
            override fun createFromParcel(parcel: Parcel): StampItem = StampItem(parcel.readString())

            override fun newArray(size: Int): Array<StampItem?> = arrayOfNulls(size)
        }
    }
}

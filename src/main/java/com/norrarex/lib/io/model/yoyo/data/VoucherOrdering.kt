/*
 * Keeps an optional voucher id, name and expiry string and flattens them into a Parcel and back,
 * with each of the three allowed to be null.
 */
package com.norrarex.lib.io.model.yoyo.data

import android.os.Parcel
import android.os.Parcelable

data class VoucherOrdering(val id: Int? = null,
                           val name: String? = null,
                           val expiresAt: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A Parcel has no null form for an Int, so a 1 or 0 flag comes before the id. The strings
        // need no flag because writeString accepts null.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(name)
        parcel.writeString(expiresAt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<VoucherOrdering> {
        override fun createFromParcel(parcel: Parcel): VoucherOrdering {
            return VoucherOrdering(
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<VoucherOrdering?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds how a voucher is redeemed, an optional RedemptionType and an optional countdown, both null
 * by default, and carries them in a Parcel. Each nullable field is written as a presence flag, 1
 * or 0, followed by the value only when the flag is 1.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class VoucherRedemption(val type: RedemptionType? = null,
                             val countdown: Int? = null) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VoucherRedemption> = object : Parcelable.Creator<VoucherRedemption> {
            override fun createFromParcel(source: Parcel): VoucherRedemption = VoucherRedemption(source)
            override fun newArray(size: Int): Array<VoucherRedemption?> = arrayOfNulls(size)
        }
    }

    /**
     * Each flag is read before its value. For example, with no type and a countdown of 5 the
     * Parcel holds 0, 1, 5: the first 0 gives a null type, and the 1 makes the next int, 5, the
     * countdown. The type is rebuilt from its name through valueOf.
     */
    private constructor(source: Parcel) : this(type = if (source.readInt() != 0) RedemptionType.valueOf(source.readString()!!) else null,
            countdown = if (source.readInt() != 0) source.readInt() else null)

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel,
                               flags: Int) {
        // The flags let the reader tell a missing value apart from a real one, so it never reads a
        // field that was not written.
        dest.writeInt(if (type != null) 1 else 0)
        type?.let { dest.writeString(it.name) }
        dest.writeInt(if (countdown != null) 1 else 0)
        countdown?.let { dest.writeInt(it) }
    }
}

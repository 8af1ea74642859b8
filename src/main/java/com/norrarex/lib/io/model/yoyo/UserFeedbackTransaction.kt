/*
 * Describes one transaction that feedback is given on: its id, an optional time, the retailer and
 * outlet names, the amount and the currency. Gson sees the exposed fields. For a Parcel,
 * writeToParcel writes the six fields in declaration order, and CREATOR calls the private
 * constructor, which reads them back in that same order.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import java.util.Date

data class UserFeedbackTransaction(@Expose val id: Long,
                                   @Expose val transactedAt: Date?,
                                   @Expose val retailerName: String,
                                   @Expose val outletName: String,
                                   @Expose val amount: Double,
                                   @Expose val currency: String): Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UserFeedbackTransaction> = object : Parcelable.Creator<UserFeedbackTransaction> {
            override fun createFromParcel(source: Parcel): UserFeedbackTransaction = UserFeedbackTransaction(source)
            override fun newArray(size: Int): Array<UserFeedbackTransaction?> = arrayOfNulls(size)
        }
    }

    /**
     * The reads follow the same order as the writes, long, Serializable, three strings and a
     * double. A null transactedAt written by writeSerializable comes back as null, and the cast to
     * Date? lets that null through.
     */
    private constructor(source: Parcel) : this(id = source.readLong(),
            transactedAt = source.readSerializable() as Date?,
            retailerName = source.readString()!!,
            outletName = source.readString()!!,
            amount = source.readDouble(),
            currency = source.readString()!!)

    private fun getTransactedAtLong(): Long = transactedAt?.time ?: 0L

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel,
                               flags: Int) {
        dest.writeLong(id)
        // Date is written as a Serializable rather than as a long, so a null time can be carried
        // as it is.
        dest.writeSerializable(transactedAt)
        dest.writeString(retailerName)
        dest.writeString(outletName)
        dest.writeDouble(amount)
        dest.writeString(currency)
    }
}

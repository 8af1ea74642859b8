/*
 * Holds one transaction as read from JSON by Gson, with the keys id, stampsCount and pointsCount
 * mapped onto properties with other names, and lets it pass between Android components as a
 * Parcelable. writeToParcel writes the fields in a fixed order and CREATOR reads them back in that
 * same order, so the two lists must always change together.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Transaction(
    @Expose
    @SerializedName(value = "id")
    val _id: Long,

    @Expose
    val type: String?,

    @Expose
    override val createdAt: Date?,

    @Expose
    val name: String?,

    @Expose
    val description: String?,

    @Expose
    val value: Double?,

    @Expose
    val currency: String?,

    @Expose
    val status: String?,

    @Expose
    val reference: String?,

    @Expose
    val invoiceNumber: String?,

    @Expose
    val vouchersRedeemed: Int? = 0,

    @Expose
    @SerializedName(value = "stampsCount")
    val stampCount: Int? = 0,

    @Expose
    @SerializedName(value = "pointsCount")
    val pointCount: Int? = 0,

    @Expose
    val retailerId: Int? = 0
) : MyActivityItem, Parcelable {

    /**
     * Gives _id a nullable type, but since _id is a non-null Long this never returns null.
     */
    val id: Long?
        get() = _id

    /**
     * Epoch milliseconds of createdAt, or 0 when it is null, so the parcel always holds a long; a
     * date at exactly epoch 0 is therefore read back as null.
     */
    internal val createdAtLong: Long
        get() = createdAt?.time ?: 0L

    /**
     * Null numbers are written as 0, so after a round trip a null value comes back as 0.0 and a
     * null count comes back as 0, while strings keep their null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id ?: 0L)
        dest.writeString(type)
        dest.writeLong(createdAtLong)
        dest.writeString(name)
        dest.writeString(description)
        dest.writeDouble(value ?: 0.0)
        dest.writeString(currency)
        dest.writeString(status)
        dest.writeString(reference)
        dest.writeString(invoiceNumber)
        dest.writeInt(vouchersRedeemed ?: 0)
        dest.writeInt(stampCount ?: 0)
        dest.writeInt(pointCount ?: 0)
        dest.writeInt(retailerId ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val DEFAULT_ORDER_BY: String = "_id DESC"

        @JvmField
        val CREATOR: Parcelable.Creator<Transaction> = object : Parcelable.Creator<Transaction> {
            override fun createFromParcel(source: Parcel): Transaction {
                return Transaction(
                    _id = source.readLong(),
                    type = source.readString(),
                    // A stored time of 0 stands for no date
                    createdAt = source.readLong().takeIf { it != 0L }?.let { Date(it) },
                    name = source.readString(),
                    description = source.readString(),
                    value = source.readDouble(),
                    currency = source.readString(),
                    status = source.readString(),
                    reference = source.readString(),
                    invoiceNumber = source.readString(),
                    vouchersRedeemed = source.readInt(),
                    stampCount = source.readInt(),
                    pointCount = source.readInt(),
                    retailerId = source.readInt()
                )
            }

            override fun newArray(size: Int): Array<Transaction?> {
                return arrayOfNulls(size)
            }
        }
    }
}

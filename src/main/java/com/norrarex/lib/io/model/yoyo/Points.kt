/*
 * Models a points account with its balance, multiplier and list of PointReward entries, readable
 * by Gson and passable as a Parcelable. writeToParcel writes the scalar fields, then the reward
 * count, then each reward, then the two trailing strings. Creator reads them back in that exact
 * order and uses the count to know how many rewards to read before primaryColor.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.Expose
import java.util.ArrayList

data class Points(
    @Expose val id: Long,
    @Expose val name: String?,
    @Expose val subtitle: String?,
    @Expose val currency: String?,
    @Expose val retailerId: String?,
    @Expose val multiplier: Int,
    @Expose val currentPoints: Int,
    @Expose val rewards: List<PointReward>,
    @Expose val primaryColor: String?,
    @Expose val secondaryLogoImage: String?
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeLong(id)
        parcel.writeString(name)
        parcel.writeString(subtitle)
        parcel.writeString(currency)
        parcel.writeString(retailerId)
        parcel.writeInt(multiplier)
        parcel.writeInt(currentPoints)
        // The count goes first so the reader can size its list and stop after exactly that many
        // rewards; with 2 rewards the parcel holds 2, then two nested PointReward entries, then
        // primaryColor.
        parcel.writeInt(rewards.size)
        rewards.forEach {
            parcel.writeParcelable(it, i)
        }
        parcel.writeString(primaryColor)
        parcel.writeString(secondaryLogoImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<Points> = Creator()
    }

    class Creator : Parcelable.Creator<Points> {
        @Suppress("UNCHECKED_CAST")
        override fun createFromParcel(`in`: Parcel): Points {
            return Points(
                id = `in`.readLong(),
                name = `in`.readString(),
                subtitle = `in`.readString(),
                currency = `in`.readString(),
                retailerId = `in`.readString(),
                multiplier = `in`.readInt(),
                currentPoints = `in`.readInt(),
                rewards = `in`.readInt().let { count ->
                    ArrayList<PointReward?>(count).apply {
                        for (i in 0 until count) {
                            // Passes this class's class loader so readParcelable can find
                            // PointReward's CREATOR for each nested entry.
                            add(`in`.readParcelable(Points::class.java.classLoader))
                        }
                    }
                } as List<PointReward>,
                primaryColor = `in`.readString(),
                secondaryLogoImage = `in`.readString()
            )
        }

        override fun newArray(size: Int): Array<Points?> {
            return arrayOfNulls(size)
        }
    }
}

/*
 * Holds one season reward (its points cost, claim state, display text, terms and an optional
 * ClaimedReward) and lets Android pass it between components as a Parcel. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. The nullable data
 * field is preceded by an int flag, so the reader knows whether to call ClaimedReward.CREATOR.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable

data class SeasonReward(
        val id: String,
        val points: Int,
        val isClaimed: Boolean,
        val type: String,
        val name: String,
        val image: String,
        val terms: String,
        val data: ClaimedReward? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(this@SeasonReward.id)
        writeInt(this@SeasonReward.points)
        // The Boolean is stored as an int: true becomes 1 and false becomes 0. The reader treats
        // any nonzero value as true.
        writeInt(if (this@SeasonReward.isClaimed) 1 else 0)
        writeString(this@SeasonReward.type)
        writeString(this@SeasonReward.name)
        writeString(this@SeasonReward.image)
        writeString(this@SeasonReward.terms)
        // presence flag, then the reward itself
        val claimedReward = this@SeasonReward.data
        if (claimedReward != null) {
            writeInt(1)
            claimedReward.writeToParcel(dest, 0)
        } else {
            writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<SeasonReward> {
            // Each readString is followed by !! because the writer only ever writes these non-null
            // String properties.
            override fun createFromParcel(source: Parcel): SeasonReward = SeasonReward(
                    source.readString()!!,
                    source.readInt(),
                    source.readInt() != 0,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    if (source.readInt() != 0) ClaimedReward.CREATOR.createFromParcel(source) else null
            )

            override fun newArray(size: Int): Array<SeasonReward?> = arrayOfNulls(size)
        }
    }
}

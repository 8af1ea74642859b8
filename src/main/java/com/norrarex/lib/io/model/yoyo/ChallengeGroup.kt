/*
 * Groups challenges under a name with optional start and expiry dates and point totals, and makes
 * the group parcelable. writeToParcel writes both dates as Serializable values, then the challenge
 * count, then each Challenge inline through its own writeToParcel. createFromParcel reads the
 * count and rebuilds that many challenges through Challenge.CREATOR. Both methods must keep the
 * same order.
 */
package com.norrarex.lib.io.model.yoyo

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList
import java.util.Date

data class ChallengeGroup(
        val name: String,
        val startsAt: Date?,
        val expiresAt: Date?,
        val points: Int,
        val completedChallenges: Int,
        val challenges: List<Challenge>

) : Parcelable {

    /**
     * Gives expiresAt as epoch milliseconds, or 0 when no expiry date is set.
     */
    internal val expiresAtLong: Long
        get() = expiresAt?.time ?: 0

    /**
     * Works like expiresAtLong, with 0 standing for a missing start date.
     */
    internal val startsAtLong: Long
        get() = startsAt?.time ?: 0

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeSerializable(startsAt)
        dest.writeSerializable(expiresAt)
        dest.writeInt(points)
        dest.writeInt(completedChallenges)
        // The size is written before the items so the reader knows how many Challenge records
        // follow.
        dest.writeInt(challenges.size)
        for (challenge in challenges) {
            challenge.writeToParcel(dest, 0)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ChallengeGroup> = object : Parcelable.Creator<ChallengeGroup> {
            override fun createFromParcel(source: Parcel): ChallengeGroup {
                val name: String = source.readString()!!
                val startsAt: Date? = source.readSerializable() as Date?
                val expiredAt: Date? = source.readSerializable() as Date?
                val points: Int = source.readInt()
                val completedChallenges: Int = source.readInt()
                var challengeCount: Int = source.readInt()

                val challenges = ArrayList<Challenge>(challengeCount)
                // Counts down to zero, so a stored count of 3 reads three challenges in their
                // written order.
                while (challengeCount != 0) {
                    challenges.add(Challenge.CREATOR.createFromParcel(source))
                    challengeCount--
                }

                return ChallengeGroup(name, startsAt, expiredAt, points, completedChallenges, challenges)
            }

            override fun newArray(size: Int): Array<ChallengeGroup?> {
                return arrayOfNulls(size)
            }
        }
    }
}

package com.norrarex.lib.io.model.yoyo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize
import java.util.Date

/**
 * A retailer's points season: its challenge groups, point multipliers and the rewards its points
 * unlock, with the points the user has collected so far.
 */
@Parcelize
data class Season(
    @Expose val id: String,
    @Expose val name: String,
    @Expose val startsAt: Date?,
    @Expose val expiresAt: Date?,
    @Expose val retailerId: Int,
    @Expose val groups: List<ChallengeGroup>,
    @Expose val multipliers: List<SeasonMultiplier>,
    @Expose val rewards: List<SeasonReward>,
    @Expose val totalPoints: Int
) : Parcelable {

    internal val startsAtLong: Long
        get() = startsAt?.time ?: 0

    internal val expiresAtLong: Long
        get() = expiresAt?.time ?: 0
}

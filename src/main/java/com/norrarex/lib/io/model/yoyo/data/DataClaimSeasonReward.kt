package com.norrarex.lib.io.model.yoyo.data

import com.google.gson.annotations.Expose
import com.norrarex.lib.io.model.yoyo.SeasonReward

/**
 * The reward after a claim, and whether the claim went through.
 */
data class DataClaimSeasonReward(@Expose val reward: SeasonReward, @Expose val isClaimed: Boolean) : Data

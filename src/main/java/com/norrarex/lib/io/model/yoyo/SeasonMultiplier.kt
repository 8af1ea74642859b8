package com.norrarex.lib.io.model.yoyo

import android.os.Parcelable
import com.google.gson.annotations.Expose
import kotlinx.android.parcel.Parcelize

/**
 * Points multiplier of a season for spending in one currency.
 */
@Parcelize
data class SeasonMultiplier(
    @Expose val id: String,
    @Expose val currencyCode: String?,
    @Expose val multiplier: Int
) : Parcelable

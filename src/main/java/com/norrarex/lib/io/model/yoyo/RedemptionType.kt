/*
 * Maps a type string to a constant by upper-casing it with the UK locale and matching constant
 * names, so null or unmatched input gives UNKNOWN.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.SerializedName
import java.util.Locale

enum class RedemptionType {
    @SerializedName("qr")
    QR_CODE,
    @SerializedName("timer")
    TIMER,
    @SerializedName("cashback")
    CASHBACK,
    UNKNOWN;

    companion object {
        private val map: Map<String, RedemptionType> = values().associateBy(RedemptionType::name)
        fun from(type: String?): RedemptionType = map[type?.toUpperCase(Locale.UK) ?: ""] ?: UNKNOWN
    }
}

/*
 * Lists feature flags together with their JSON names for Gson via @SerializedName. `from` maps a
 * free-form string to a constant by its enum name and falls back to UNKNOWN.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.SerializedName
import java.util.Locale

enum class EnabledFeature {
    @SerializedName("vouchers")
    VOUCHERS,

    @SerializedName("stampCards")
    STAMP_CARDS,

    @SerializedName("points")
    POINTS,

    @SerializedName("offers")
    OFFERS,

    @SerializedName("tickets")
    TICKETS,

    @SerializedName("discounts")
    DISCOUNTS,

    @SerializedName("announcements")
    ANNOUNCEMENTS,

    @SerializedName("seasons")
    SEASONAL_CHALLENGES,

    @SerializedName("orderAhead")
    ORDER_AHEAD,

    @SerializedName("qikServeOrderAhead")
    QIK_SERVE_ORDER_AHEAD,

    @SerializedName("menus")
    MENU,

    @SerializedName("referralCampaigns")
    REFERRAL_CAMPAIGNS,

    UNKNOWN;

    companion object {

        /**
         * Keys are the constant names such as "STAMP_CARDS", not the JSON names.
         */
        private val map: Map<String, EnabledFeature> = values()
                .associateBy(EnabledFeature::name)

        /**
         * Strips spaces and upper-cases with a fixed locale. For example, "stamp cards" becomes
         * "STAMPCARDS", which does not match "STAMP_CARDS" and so gives UNKNOWN, while "points"
         * gives POINTS. A null input also gives UNKNOWN.
         */
        fun from(feature: String?) = map[feature?.replace(" ", "")?.toUpperCase(Locale.UK)] ?: UNKNOWN
    }

}

/*
 * Lists module kinds and parses strings case-insensitively against the constant names.
 */
package com.norrarex.lib.io.model.yoyo

import java.util.Locale

enum class ModuleOrderType {
    UNKNOWN,
    DISCOUNTS_ANNOUNCEMENTS,
    STAMP_CARDS,
    POINT_REWARDS,
    VOUCHERS,
    INSTAGRAM,
    MENU,
    TICKETS,
    IN_APP_PURCHASES,
    REFERRALS,
    OFFERS;

    companion object {
        private val map = values().associateBy(ModuleOrderType::name)

        /**
         * A fixed locale keeps matching independent of the device locale; null or unknown names
         * yield UNKNOWN.
         */
        fun from(type: String?) = map[type?.toUpperCase(Locale.UK)] ?: UNKNOWN
    }
}

/*
 * Lists menu kinds and maps strings onto them by upper-casing the input and matching it against
 * constant names.
 */
package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.SerializedName

import java.util.Locale

enum class MenuType {
    @SerializedName("ORDER_AHEAD") ORDER_AHEAD,
    ORDER_AT_TABLE,
    UNKNOWN;

    companion object {
        private val map = MenuType.values().associateBy(MenuType::name)

        fun from(type: String?): MenuType {
            // Null or unmatched input gives UNKNOWN.
            return map[type?.toUpperCase(Locale.UK)] ?: UNKNOWN
        }
    }
}

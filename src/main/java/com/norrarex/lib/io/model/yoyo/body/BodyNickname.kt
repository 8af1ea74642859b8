/*
 * Request body carrying one nickname string under the JSON key nickname.
 */
package com.norrarex.lib.io.model.yoyo.body

import com.google.gson.annotations.Expose

data class BodyNickname(
    @Expose val nickname: String
)

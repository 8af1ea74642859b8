/*
 * Request body setting a phone number, with a password that may be null.
 */
package com.norrarex.lib.io.model.yoyo.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BodySetPhone(
    @Expose @SerializedName("number") val number: String,
    @Expose @SerializedName("password") val password: String?
)

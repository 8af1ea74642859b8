/*
 * Single-value JSON payload; @Expose keeps code serialized when Gson filters out unexposed fields.
 */
package com.norrarex.lib.io.model.yoyo.body

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class BodyCode(@Expose @SerializedName("code") val code: String)

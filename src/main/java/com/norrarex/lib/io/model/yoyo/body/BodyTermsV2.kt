/*
 * Term ids to accept and to withdraw, sent under the JSON keys accept and withdraw; either list
 * may be null.
 */
package com.norrarex.lib.io.model.yoyo.body

import com.google.gson.annotations.SerializedName

data class BodyTermsV2(
    @SerializedName("accept") val acceptTermIds: List<Int>?,
    @SerializedName("withdraw") val withdrawTermIds: List<Int>?
)

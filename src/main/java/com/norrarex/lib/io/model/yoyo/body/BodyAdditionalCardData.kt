/*
 * Immutable holder of extra card details, all four fields non-null strings.
 */
package com.norrarex.lib.io.model.yoyo.body

data class BodyAdditionalCardData(val type: String, val country: String, val postcode: String, val nickname: String)

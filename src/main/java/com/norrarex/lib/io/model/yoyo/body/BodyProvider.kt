/*
 * Request body carrying one provider name string.
 */
package com.norrarex.lib.io.model.yoyo.body

data class BodyProvider(
    val provider: String
)

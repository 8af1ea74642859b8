/*
 * Order location body whose table defaults to null when it is not given.
 */
package com.norrarex.lib.io.model.yoyo.body

data class BodyOrderLocation(
    val table: String? = null
)

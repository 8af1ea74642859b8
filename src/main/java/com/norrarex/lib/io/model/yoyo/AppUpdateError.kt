/*
 * Immutable update-error message: title, text and isSoft flag, compared field by field.
 */
package com.norrarex.lib.io.model.yoyo

data class AppUpdateError(
    val title: String,
    val text: String,
    val isSoft: Boolean
)

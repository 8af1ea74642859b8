package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose

/**
 * A group of retailers the user can pick (e.g. by interest); isSelected is null until the user has
 * chosen.
 */
data class RetailerGroup(
    @Expose val id: Int,
    @Expose val type: String?,
    @Expose val title: String?,
    @Expose val description: String?,
    @Expose val visible: Boolean,
    @Expose val keywords: Array<String>?,
    @Expose var isSelected: Boolean?
)

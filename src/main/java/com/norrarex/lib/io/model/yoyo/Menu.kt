package com.norrarex.lib.io.model.yoyo

import com.google.gson.annotations.Expose

/**
 * A link-out menu a retailer offers (e.g. a PDF or web menu), shown as a banner; priority menus are
 * shown first.
 */
data class Menu(
    @Expose val id: Int,
    @Expose val title: String,
    @Expose val subtitle: String?,
    @Expose val url: String,
    @Expose val image: String?,
    @Expose val retailerId: Long,
    @Expose override var priorityVisibility: Boolean? = false
) : BannerItem(null, priorityVisibility)

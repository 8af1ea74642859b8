package com.norrarex.lib.io.model.yoyo

import java.util.Date

/**
 * Both fields are transient, so Gson's default settings and Java serialization skip them.
 */
open class BannerItem(
    @Transient val expiryAt: Date? = null,
    @Transient open var priorityVisibility: Boolean? = false
) {

    /**
     * A null expiry gives 0, the epoch, so callers can't tell it from a real epoch date.
     */
    open val expiryAtLong: Long
        get() = expiryAt?.time ?: 0
}

package com.norrarex.lib.io.model.yoyo;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Both fields are transient, so Gson's default settings and Java serialization skip them.
 */
public class BannerItem {

    private final transient Date expiryAt;
    private transient Boolean priorityVisibility;

    public BannerItem(Date expiryAt, Boolean priorityVisibility) {
        this.expiryAt = expiryAt;
        this.priorityVisibility = priorityVisibility;
    }

    // Default-argument constructor: each set bit in mask replaces that parameter with its default.
    public BannerItem(Date expiryAt, Boolean priorityVisibility, int mask, DefaultConstructorMarker marker) {
        // Example: mask 2 keeps expiryAt but sets priorityVisibility to FALSE; mask 3 resets both.
        this((mask & 1) != 0 ? null : expiryAt, (mask & 2) != 0 ? Boolean.FALSE : priorityVisibility);
    }

    public BannerItem() {
        this(null, false);
    }

    public final Date getExpiryAt() {
        return expiryAt;
    }

    /**
     * A null expiry gives 0, the epoch, so callers can't tell it from a real epoch date.
     */
    public long getExpiryAtLong$lib_yoyogoProductionRelease() {
        return expiryAt != null ? expiryAt.getTime() : 0;
    }

    public Boolean getPriorityVisibility() {
        return priorityVisibility;
    }

    public void setPriorityVisibility(Boolean priorityVisibility) {
        this.priorityVisibility = priorityVisibility;
    }
}

/*
 * Immutable value that holds one creation date, used as a feed date-header item. Equality and hash
 * come only from that date, so two headers for the same instant compare equal.
 */
package com.norrarex.activityfeed.events;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class DateHeader {

    private final Date createdAt;

    public DateHeader(Date createdAt) {
        this.createdAt = createdAt;
    }

    public final Date getCreatedAt() {
        return this.createdAt;
    }

    @Override
    public boolean equals(Object o) {
        if (this != o) {
            // Intrinsics.areEqual treats two null dates as equal and otherwise uses Date.equals,
            // which matches hashCode returning 0 for null.
            return o instanceof DateHeader && Intrinsics.areEqual(this.createdAt, ((DateHeader) o).createdAt);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        Date createdAt = this.createdAt;
        return createdAt != null ? createdAt.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "DateHeader(createdAt=" + this.createdAt + ")";
    }
}

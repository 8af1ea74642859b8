/*
 * Comparator that orders announcements by their expiry date when sorting lists.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Announcement;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class AnnouncementExpiryComparator<T> implements Comparator<T> {
    // Orders by expiry date, latest first.
    @Override
    public final int compare(T first, T second) {
        // The arguments are swapped to reverse the order, and compareValues treats null as
        // smallest, so a null expiry sorts last.
        return ComparisonsKt.compareValues(((Announcement) second).getExpiryAt(), ((Announcement) first).getExpiryAt());
    }
}

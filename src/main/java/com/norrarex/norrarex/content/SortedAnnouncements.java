/*
 * Orders a retailer's cached announcements for getBanners. Three comparators are chained, and each
 * one is consulted only when the one before it returns 0. sortedWith returns a new list, so the
 * input list is left unchanged.
 */
package com.norrarex.norrarex.content;

import com.norrarex.lib.io.model.yoyo.Announcement;

import io.reactivex.functions.Function;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

final class SortedAnnouncements<T, R> implements Function<List<Announcement>, List<Announcement>> {
    public static final SortedAnnouncements INSTANCE = new SortedAnnouncements();

    SortedAnnouncements() {
    }

    // Priority visibility descending, then visibleTo, then id.
    @Override // io.reactivex.functions.Function
    public final List<Announcement> apply(List<Announcement> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        final Comparator<Announcement> priorityVisibilityComparator = new Comparator<Announcement>() {
            @Override
            public final int compare(Announcement first, Announcement second) {
                // The arguments are swapped to give descending order. Because compareValues ranks
                // null below every value, the swap puts a null priority last: priorities 3, null,
                // 5 sort as 5, 3, null.
                return ComparisonsKt.compareValues(second.getPriorityVisibility(), first.getPriorityVisibility());
            }
        };
        final Comparator<Announcement> visibleToComparator = new Comparator<Announcement>() {
            @Override
            public final int compare(Announcement first, Announcement second) {
                int result = priorityVisibilityComparator.compare(first, second);
                // Among equal priorities, visibleTo is ascending, and a null visibleTo sorts
                // first.
                return result == 0 ? ComparisonsKt.compareValues(first.getVisibleTo(), second.getVisibleTo()) : result;
            }
        };
        return CollectionsKt.sortedWith(it, new Comparator<Announcement>() {
            @Override
            public final int compare(Announcement first, Announcement second) {
                int result = visibleToComparator.compare(first, second);
                // The final tie-break is ascending id, for example 7 before 12. The sort is
                // stable, so items with equal ids keep their input order.
                return result == 0 ? ComparisonsKt.compareValues(Integer.valueOf(first.getId()), Integer.valueOf(second.getId())) : result;
            }
        });
    }
}

/*
 * Orders campaign announcements for getCampaignAnnouncements with the same three-level chain as
 * the cached-banner sort. Each comparator falls through to the next only on a tie, and the result
 * is a new list.
 */
package com.norrarex.norrarex.content;

import com.norrarex.lib.io.model.yoyo.Announcement;

import io.reactivex.functions.Function;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

final class SortedCampaignAnnouncements<T, R> implements Function<List<Announcement>, List<Announcement>> {
    public static final SortedCampaignAnnouncements INSTANCE = new SortedCampaignAnnouncements();

    SortedCampaignAnnouncements() {
    }

    // Priority visibility descending, then visibleTo, then id.
    @Override // io.reactivex.functions.Function
    public final List<Announcement> apply(List<Announcement> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        final Comparator<Announcement> priorityVisibilityComparator = new Comparator<Announcement>() {
            @Override
            public final int compare(Announcement first, Announcement second) {
                // Second is compared with first, so higher priorities come first. A null priority
                // ranks below every value and so ends up last; for example 2, null, 4 becomes 4,
                // 2, null.
                return ComparisonsKt.compareValues(second.getPriorityVisibility(), first.getPriorityVisibility());
            }
        };
        final Comparator<Announcement> visibleToComparator = new Comparator<Announcement>() {
            @Override
            public final int compare(Announcement first, Announcement second) {
                int result = priorityVisibilityComparator.compare(first, second);
                // Announcements with equal priority are then ordered by visibleTo ascending, and a
                // null visibleTo is placed ahead of any set value.
                return result == 0 ? ComparisonsKt.compareValues(first.getVisibleTo(), second.getVisibleTo()) : result;
            }
        };
        return CollectionsKt.sortedWith(it, new Comparator<Announcement>() {
            @Override
            public final int compare(Announcement first, Announcement second) {
                int result = visibleToComparator.compare(first, second);
                // Ties that remain are ordered by ascending id. The stable sort keeps the input
                // order for equal ids.
                return result == 0 ? ComparisonsKt.compareValues(Integer.valueOf(first.getId()), Integer.valueOf(second.getId())) : result;
            }
        });
    }
}

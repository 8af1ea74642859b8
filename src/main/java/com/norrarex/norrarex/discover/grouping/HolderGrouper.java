/*
 * Orders discover items by view type, then splits them into two groups by whether the view type is
 * RETAILER, and joins the groups back into one flat list. If showHeaders is set, each group is
 * preceded by a header item that carries the group's boolean key. HolderComparator supplies the
 * order. Kotlin's sortedWith is stable, so items with equal view types keep their input order.
 */
package com.norrarex.norrarex.discover.grouping;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

public final class HolderGrouper {
    // Sorts holders by view type, splits them into retailer and non-retailer groups
    // and optionally puts a header in front of each group.
    public final ArrayList<DiscoverItem> groupHolders(List<? extends DiscoverItem> holders, boolean showHeaders) {
        // Sorting first makes each group's internal order follow view type. The group holding the
        // lowest view type becomes the first map entry.
        List<DiscoverItem> sortedList = CollectionsKt.sortedWith(holders, new HolderComparator<>());
        // LinkedHashMap keeps keys in insertion order, so the groups come out in the order their
        // first sorted item appeared. It holds at most two entries: true and false.
        Map<Boolean, List<DiscoverItem>> retailerMap = new LinkedHashMap<>();

        for (DiscoverItem element : sortedList) {
            boolean key = element.getViewType() == DiscoverViewType.RETAILER;
            List<DiscoverItem> list = retailerMap.get(key);

            if (list == null) {
                list = new ArrayList<>();
                retailerMap.put(key, list);
            }
            list.add(element);
        }

        ArrayList<DiscoverItem> finalList = new ArrayList<>();
        for (Map.Entry<Boolean, List<DiscoverItem>> entry : retailerMap.entrySet()) {
            ArrayList<DiscoverItem> groupedItems = new ArrayList<>();

            if (showHeaders) {
                // The header receives the group key, true for retailers and false for the rest.
                // Its second argument is always false here.
                groupedItems.add(new DiscoverHeaderItem(entry.getKey(), false));
            }
            groupedItems.addAll(entry.getValue());

            CollectionsKt.addAll(finalList, groupedItems);
        }

        // An empty input produces an empty list with no headers, because no map entries exist.
        return new ArrayList<>(finalList);
    }

    /**
     * Throws ClassCastException if an element is not a DiscoverItem. Kotlin's compareValues ranks
     * a null view type before any non-null one.
     */
    public static final class HolderComparator<T> implements Comparator<T> {
        @Override
        public final int compare(T a, T b) {
            DiscoverItem holderA = (DiscoverItem) a;
            DiscoverItem holderB = (DiscoverItem) b;
            return ComparisonsKt.compareValues(holderA.getViewType(), holderB.getViewType());
        }
    }
}

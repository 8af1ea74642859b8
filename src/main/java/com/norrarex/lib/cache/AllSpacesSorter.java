/*
 * Returns a new list of the spaces sorted by AllSpacesOrderingComparator, highest ordering key
 * first; as the last map in getRetailerSpaces it orders both network results and fallback results.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

final class AllSpacesSorter<T, R> implements Function<List<RetailerSpace>, List<RetailerSpace>> {
    public static final AllSpacesSorter INSTANCE = new AllSpacesSorter();

    @Override
    public final List<RetailerSpace> apply(List<RetailerSpace> it) {
        return CollectionsKt.sortedWith(it, new AllSpacesOrderingComparator());
    }
}

/*
 * Returns a new copy of the stored spaces ordered by SpaceOrderingComparator, highest ordering key
 * first and null keys last; getSortedSpacesFromDb maps every database read through it.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

final class LocalSpacesSorter<T, R> implements Function<List<RetailerSpace>, List<RetailerSpace>> {
    public static final LocalSpacesSorter INSTANCE = new LocalSpacesSorter();

    @Override
    public final List<RetailerSpace> apply(List<RetailerSpace> it) {
        return CollectionsKt.sortedWith(it, new SpaceOrderingComparator());
    }
}

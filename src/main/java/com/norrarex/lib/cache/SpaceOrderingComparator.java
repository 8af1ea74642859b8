/*
 * Orders RetailerSpace objects with the arguments to compareValues swapped: keys 1, 3, 2 become 3,
 * 2, 1, and a null key sorts after every non-null one.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.RetailerSpace;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

// descending by ordering key
public final class SpaceOrderingComparator implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        return ComparisonsKt.compareValues(((RetailerSpace) b).getOrderingKey(), ((RetailerSpace) a).getOrderingKey());
    }
}

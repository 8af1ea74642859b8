/*
 * Rx predicate that accepts every value. test casts the value to a List, and acceptAll returns
 * true once the Kotlin null check passes; that check throws on a null list.
 */
package com.norrarex.loyaltylookup;

import com.norrarex.lib.io.model.yoyo.RetailerLoyaltyStats;

import io.reactivex.functions.Predicate;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class AlwaysTrueFilter<T> implements Predicate {
    public static final AlwaysTrueFilter INSTANCE = new AlwaysTrueFilter();

    @Override
    public boolean test(Object value) {
        return acceptAll((List) value);
    }

    public final boolean acceptAll(List<RetailerLoyaltyStats> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return true;
    }
}

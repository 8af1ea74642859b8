/*
 * Orders StoreItems by retailer name via Kotlin compareValues, so a null name sorts first. Any
 * other element type fails the cast with ClassCastException.
 */
package com.norrarex.norrarex.places;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class TestFavouritedRetailerComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T a, T b) {
        return ComparisonsKt.compareValues(((StoreItem) a).getRetailer().getName(), ((StoreItem) b).getRetailer().getName());
    }
}

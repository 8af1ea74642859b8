/*
 * A tie-breaking comparator that uses the wrapped comparator first and compares retailer names
 * only when that returns 0, placing null names first.
 */
package com.norrarex.wallet.cards;

import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class RetailerNameComparator<T> implements Comparator<T> {
    final Comparator comparator;

    public RetailerNameComparator(Comparator comparator) {
        this.comparator = comparator;
    }

    @Override
    public final int compare(T first, T second) {
        int compare = this.comparator.compare(first, second);
        return compare != 0 ? compare : ComparisonsKt.compareValues(((Voucher) first).getRetailerName(), ((Voucher) second).getRetailerName());
    }
}

/*
 * Orders vouchers by ascending expiry date via compareValues, which puts a null expiry before any
 * real date.
 */
package com.norrarex.wallet.cards;

import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ExpiryComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((Voucher) first).getExpiresAt(), ((Voucher) second).getExpiresAt());
    }
}

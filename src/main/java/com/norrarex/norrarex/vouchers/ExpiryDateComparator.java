/*
 * Sorts vouchers by expiry, earliest first; compareValues ranks a null expiry before any non-null
 * one, and a non-Voucher argument fails the cast.
 */
package com.norrarex.norrarex.vouchers;

import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class ExpiryDateComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T t, T t2) {
        return ComparisonsKt.compareValues(((Voucher) t).getExpiresAt(), ((Voucher) t2).getExpiresAt());
    }
}

/*
 * Orders vouchers by expiry, earliest first; Kotlin's compareValues puts a null expiry before any
 * set one, and every compared item is cast to Voucher.
 */
package com.norrarex.wallet.presenter;

import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class VoucherExpiryComparator<T> implements Comparator<T> {
    @Override
    public final int compare(T first, T second) {
        return ComparisonsKt.compareValues(((Voucher) first).getExpiresAt(), ((Voucher) second).getExpiresAt());
    }
}

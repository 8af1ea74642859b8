/*
 * Drops server vouchers that fail isValidVoucher in getVouchers unless includeInvalid is set. It
 * runs after replaceVouchers, so it shapes only what the caller receives, not what is stored.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class ValidVoucherFilter<T, R> implements Function {

    final boolean includeInvalid;

    public final List<Voucher> apply(List<Voucher> it) {
        if (!this.includeInvalid) {
            Iterable source = it;
            Collection filtered = new ArrayList();

            for (Object element : source) {
                if (((Voucher) element).isValidVoucher$lib_yoyogoProductionRelease()) {
                    filtered.add(element);
                }
            }

            // A fresh list replaces the reference; the stored list is untouched.
            it = (List) filtered;
        }
        return it;
    }

    @Override
    public Object apply(Object o) {
        // Untyped bridge for the raw Function interface; the cast assumes List<Voucher> input.
        return apply((List) o);
    }

    ValidVoucherFilter(boolean includeInvalid) {
        this.includeInvalid = includeInvalid;
    }
}

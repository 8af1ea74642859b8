/*
 * RxJava map function that turns the emitted voucher list into the single voucher whose id matches
 * the one fixed at construction.
 */
package com.norrarex.norrarex.vouchers;

import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.functions.Function;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

// Picks the voucher with the given id, or null when none matches.
final class VoucherByIdMapper<T, R> implements Function {

    final long voucherId;

    public final Voucher apply(List<Voucher> list) {
        Intrinsics.checkParameterIsNotNull(list, "vouchers");
        Iterator<Voucher> it = list.iterator();
        // Linear scan that stops at the first match, so with duplicate ids the earliest voucher in
        // the list wins; an empty list falls through to null.
        while (it.hasNext()) {
            Voucher next = it.next();
            if (next.getId() == voucherId) {
                return next;
            }
        }
        return null;
    }

    @Override
    public Object apply(Object obj) {
        return apply((List) obj);
    }

    VoucherByIdMapper(long voucherId) {
        this.voucherId = voucherId;
    }
}

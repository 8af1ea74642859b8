/*
 * Filters each incoming voucher list down to the entries that pass isValidVoucher, then pushes the
 * filtered list into the AppDataCache vouchers subject.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import io.reactivex.functions.Consumer;

final class VouchersForwarder<T> implements Consumer<List<Voucher>> {
    public static final VouchersForwarder INSTANCE = new VouchersForwarder();

    VouchersForwarder() {
    }

    @Override
    public final void accept(List<Voucher> it) {
        // A new list is built, so the incoming list is left unchanged; for example, 3 vouchers
        // with 1 invalid emit a 2-element list, and an empty input emits an empty list.
        List<Voucher> validVouchers = new ArrayList<>();

        // A null list or a null voucher throws NullPointerException here, before anything is
        // emitted.
        for (Voucher voucher : it) {
            if (voucher.isValidVoucher$lib_yoyogoProductionRelease()) {
                validVouchers.add(voucher);
            }
        }

        AppDataCache.instance.getVouchers().onNext(validVouchers);
    }
}

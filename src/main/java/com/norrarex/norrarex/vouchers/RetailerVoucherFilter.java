/*
 * RxJava map function that reduces a voucher list to the vouchers of one retailer, keeping their
 * input order in a new list and leaving the input untouched.
 */
package com.norrarex.norrarex.vouchers;

import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class RetailerVoucherFilter<T, R> implements Function {

    final int retailerId;

    public final List<Voucher> apply(List<Voucher> list) {
        Intrinsics.checkParameterIsNotNull(list, "it");
        ArrayList<Voucher> arrayList = new ArrayList<>();
        for (Voucher next : list) {
            if (next.getRetailerId() == retailerId) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }

    @Override
    public Object apply(Object obj) {
        // Untyped bridge that RxJava calls; it casts the argument to a List and forwards to the
        // typed method, so a non-List value throws ClassCastException.
        return apply((List) obj);
    }

    RetailerVoucherFilter(int retailerId) {
        this.retailerId = retailerId;
    }
}

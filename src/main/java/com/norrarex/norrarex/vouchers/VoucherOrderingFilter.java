/*
 * RxJava map function that narrows the emitted voucher list to the vouchers referenced by a list
 * of VoucherOrdering entries, then returns them as a new list sorted by expiry through
 * ExpiryDateComparator. The ordering list only selects vouchers; its own sequence has no effect on
 * the result.
 */
package com.norrarex.norrarex.vouchers;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.lib.io.model.yoyo.data.VoucherOrdering;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

// Keeps the vouchers whose id appears in the ordering list, sorted by expiry.
final class VoucherOrderingFilter<T, R> implements Function {

    /**
     * Raw list; each element is cast to VoucherOrdering when scanned, so any other element type
     * throws ClassCastException.
     */
    final ArrayList orderings;

    public final List<Voucher> apply(List<Voucher> list) {
        Intrinsics.checkParameterIsNotNull(list, "it");
        Collection<Voucher> orderedVouchers = new ArrayList<>();
        for (Voucher voucher : list) {
            Object matchingOrdering = null;
            Iterator it = orderings.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                Integer id = ((VoucherOrdering) next).getId();
                // Entries with a null id never match; for vouchers 1, 2, 3 and ordering ids 3,
                // null, 1, vouchers 1 and 3 are kept and then sorted by expiry.
                if (id != null && id.intValue() == voucher.getId()) {
                    matchingOrdering = next;
                    break;
                }
            }
            if (matchingOrdering != null) {
                orderedVouchers.add(voucher);
            }
        }
        // sortedWith is stable, so vouchers with equal expiry keep their list order.
        return CollectionsKt.sortedWith(orderedVouchers, new ExpiryDateComparator<>());
    }

    @Override
    public Object apply(Object obj) {
        return apply((List) obj);
    }

    VoucherOrderingFilter(ArrayList arrayList) {
        this.orderings = arrayList;
    }
}

/*
 * Narrows the server voucher list to one retailer in getVouchers, after the cache has been
 * replaced. A null retailer id returns the list unchanged.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class RetailerVoucherFilter<T, R> implements Function {

    final Long retailerId;

    public final List<Voucher> apply(List<Voucher> it) {
        if (retailerId != null) {
            Iterable source = it;
            Collection filtered = new ArrayList();

            for (Object element : source) {
                if (((Voucher) element).getRetailerId() == retailerId) {
                    filtered.add(element);
                }
            }

            // Returns a new list, so the list already written to the table is not altered.
            it = (List) filtered;
        }

        return it;
    }

    @Override
    public Object apply(Object o) {
        // Untyped bridge for the raw Function interface; the cast assumes List<Voucher> input.
        return apply((List) o);
    }

    RetailerVoucherFilter(Long retailerId) {
        this.retailerId = retailerId;
    }
}

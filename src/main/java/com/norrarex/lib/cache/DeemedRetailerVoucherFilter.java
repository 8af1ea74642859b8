/*
 * Narrows a cached voucher list to one retailer on the cache path built by
 * VoucherCache.createVoucherObservable. With a null retailer id the list passes through unchanged.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Voucher;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class DeemedRetailerVoucherFilter<T, R> implements Function {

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

            // The result is a fresh list; the incoming list is not modified.
            it = (List) filtered;
        }

        return it;
    }

    @Override
    public Object apply(Object o) {
        // Untyped bridge required by the raw Function interface; the cast assumes the stream
        // carries List<Voucher>.
        return apply((List) o);
    }

    DeemedRetailerVoucherFilter(Long retailerId) {
        this.retailerId = retailerId;
    }
}

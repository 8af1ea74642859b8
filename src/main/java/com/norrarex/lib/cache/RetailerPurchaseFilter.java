package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Keeps purchases whose retailer id equals the given one; a null id returns the input list itself.
 * Example: id 7 over retailers [7, 3, 7] keeps the two 7 entries.
 */
final class RetailerPurchaseFilter<T, R> implements Function<List<InAppPurchase>, List<InAppPurchase>> {
    final Long retailerId;

    RetailerPurchaseFilter(Long l) {
        this.retailerId = l;
    }

    @Override
    public final List<InAppPurchase> apply(List<InAppPurchase> list) {
        if (this.retailerId != null) {
            Collection<InAppPurchase> arrayList = new ArrayList<>();
            for (InAppPurchase inAppPurchase : list) {
                long retailerId = inAppPurchase.getRetailerId();
                Long l = this.retailerId;
                // Compares primitive values, so equal ids held in different Long objects still
                // match.
                int i = l != null && retailerId == l.longValue() ? 1 : 0;
                if (i != 0) {
                    arrayList.add(inAppPurchase);
                }
            }
            list = (List) arrayList;
        }
        return list;
    }
}

/*
 * Mapper that narrows a purchase list to one retailer. With a null retailerId the same list is
 * returned unchanged; otherwise a new list keeps, in their original order, only the purchases
 * whose retailer id equals it.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

final class RetailerPurchaseFilter<T, R> implements Function<List<InAppPurchase>, List<InAppPurchase>> {
    final Long retailerId;

    RetailerPurchaseFilter(Long retailerId) {
        this.retailerId = retailerId;
    }

    @Override
    public final List<InAppPurchase> apply(List<InAppPurchase> list) {
        if (this.retailerId != null) {
            Collection<InAppPurchase> arrayList = new ArrayList<>();
            for (InAppPurchase inAppPurchase : list) {
                long retailerId = inAppPurchase.getRetailerId();
                Long wantedId = this.retailerId;
                // This compares unboxed values: a wanted id of 7 checked against purchases for
                // retailers 3, 7 and 9 keeps only the middle one.
                if (wantedId != null && retailerId == wantedId.longValue()) {
                    arrayList.add(inAppPurchase);
                }
            }
            list = (List) arrayList;
        }
        return list;
    }
}

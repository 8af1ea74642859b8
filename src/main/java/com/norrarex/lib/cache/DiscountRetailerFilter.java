/*
 * Narrows a list of discounts to those of one retailer and is applied to discounts read back from
 * the database; a null retailer id passes the list through unchanged.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Discount;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class DiscountRetailerFilter<T, R> implements Function<List<Discount>, List<Discount>> {
    /**
     * Retailer whose discounts are kept; null disables filtering.
     */
    final Integer retailerId;

    @Override
    public final List<Discount> apply(List<Discount> discounts) {
        Intrinsics.checkParameterIsNotNull(discounts, "it");
        // Example: retailer 7 and discounts of retailers 3, 7 and 7 give a new list with the two
        // of retailer 7; the input list is left as it was.
        if (this.retailerId != null) {
            ArrayList<Discount> list = new ArrayList<>();

            for (Discount discount : discounts) {
                if (discount.getRetailerId() == this.retailerId) {
                    list.add(discount);
                }
            }

            discounts = list;
        }

        return discounts;
    }

    DiscountRetailerFilter(Integer retailerId) {
        this.retailerId = retailerId;
    }
}

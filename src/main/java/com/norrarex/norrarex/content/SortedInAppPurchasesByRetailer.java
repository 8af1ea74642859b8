/*
 * Orders the in-app purchases returned by the service in getInAppPurchasesFiltered. End date is
 * the main key and id breaks ties, and a new sorted list is returned.
 */
package com.norrarex.norrarex.content;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import io.reactivex.functions.Function;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

final class SortedInAppPurchasesByRetailer<T, R> implements Function<List<InAppPurchase>, List<InAppPurchase>> {
    public static final SortedInAppPurchasesByRetailer INSTANCE = new SortedInAppPurchasesByRetailer();

    SortedInAppPurchasesByRetailer() {
    }

    // End date ascending, then id descending.
    @Override // io.reactivex.functions.Function
    public final List<InAppPurchase> apply(List<InAppPurchase> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        final Comparator<InAppPurchase> endsAtComparator = new Comparator<InAppPurchase>() {
            @Override
            public final int compare(InAppPurchase first, InAppPurchase second) {
                // compareValues puts a null end date ahead of any set date, and later dates follow
                // in ascending order.
                return ComparisonsKt.compareValues(first.getEndsAt(), second.getEndsAt());
            }
        };
        return CollectionsKt.sortedWith(it, new Comparator<InAppPurchase>() {
            @Override
            public final int compare(InAppPurchase first, InAppPurchase second) {
                int result = endsAtComparator.compare(first, second);
                // The arguments are swapped for ids, so the larger id wins a tie: with equal end
                // dates, ids 3 and 8 sort as 8, 3.
                return result == 0 ? ComparisonsKt.compareValues(Long.valueOf(second.getId()), Long.valueOf(first.getId())) : result;
            }
        });
    }
}

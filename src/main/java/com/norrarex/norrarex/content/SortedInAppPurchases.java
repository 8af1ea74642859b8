/*
 * Orders cached in-app purchases for getInAppPurchases through a chain of three comparators. A
 * later comparator is reached only when every earlier one returns 0. The input list is not
 * changed; a sorted copy is returned.
 */
package com.norrarex.norrarex.content;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;

import io.reactivex.functions.Function;

import java.util.Comparator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;

final class SortedInAppPurchases<T, R> implements Function<List<InAppPurchase>, List<InAppPurchase>> {
    public static final SortedInAppPurchases INSTANCE = new SortedInAppPurchases();

    SortedInAppPurchases() {
    }

    // End date ascending, then end date descending, then id descending.
    @Override // io.reactivex.functions.Function
    public final List<InAppPurchase> apply(List<InAppPurchase> iaps) {
        Intrinsics.checkNotNullParameter(iaps, "iaps");
        final Comparator<InAppPurchase> endsAtComparator = new Comparator<InAppPurchase>() {
            @Override
            public final int compare(InAppPurchase first, InAppPurchase second) {
                // Ascending by end date, and a null end date ranks before any set date; for
                // example t2, null, t1 sorts as null, t1, t2.
                return ComparisonsKt.compareValues(first.getEndsAt(), second.getEndsAt());
            }
        };
        final Comparator<InAppPurchase> endsAtDescendingComparator = new Comparator<InAppPurchase>() {
            @Override
            public final int compare(InAppPurchase first, InAppPurchase second) {
                int result = endsAtComparator.compare(first, second);
                // When the end dates compare equal, this step compares them again with the
                // arguments reversed.
                return result == 0 ? ComparisonsKt.compareValues(second.getEndsAt(), first.getEndsAt()) : result;
            }
        };
        return CollectionsKt.sortedWith(iaps, new Comparator<InAppPurchase>() {
            @Override
            public final int compare(InAppPurchase first, InAppPurchase second) {
                int result = endsAtDescendingComparator.compare(first, second);
                // Purchases with tied end dates are ordered by descending id: ids 4 and 9 sort as
                // 9, then 4.
                return result == 0 ? ComparisonsKt.compareValues(Long.valueOf(second.getId()), Long.valueOf(first.getId())) : result;
            }
        });
    }
}

/*
 * Reduces a balance list to one Balance for use as an RxJava map function: one pass finds the
 * largest magnitude, and a second pass filters for the fallback.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Balance;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

// Picks the balance with the largest absolute total; if there is none or its total is zero, the first GBP balance.
final class PrimaryBalanceSelector<T, R> implements Function<List<Balance>, Balance> {
    public static final PrimaryBalanceSelector INSTANCE = new PrimaryBalanceSelector();

    PrimaryBalanceSelector() {
    }

    public final Balance apply(List<Balance> balances) {
        Object largest = null;
        Iterator iterator = balances.iterator();
        // An empty list skips the scan and leaves largest null, so the GBP fallback runs and
        // returns null.
        if (iterator.hasNext()) {
            Object candidate = iterator.next();
            if (iterator.hasNext()) {
                double largestAbs = Math.abs(((Balance) candidate).getTotal());
                do {
                    Object current = iterator.next();
                    double currentAbs = Math.abs(((Balance) current).getTotal());
                    // Strict less-than keeps the earlier balance on ties, e.g. totals -5, 3, 5
                    // select the -5.
                    if (Double.compare(largestAbs, currentAbs) < 0) {
                        candidate = current;
                        largestAbs = currentAbs;
                    }
                } while (iterator.hasNext());
            }
            largest = candidate;
        }
        Balance balance = (Balance) largest;
        // compareTo ignores scale, so a total of 0.0 counts as zero here, where BigDecimal.equals
        // would not.
        if (!(balance == null || BigDecimal.ZERO.compareTo(BigDecimal.valueOf(balance.getTotal())) == 0)) {
            return balance;
        }
        List gbpBalances = new ArrayList();
        for (Object item : balances) {
            if (((Balance) item).getCurrency().equals("GBP")) {
                gbpBalances.add(item);
            }
        }
        // Returns null when no balance has currency exactly "GBP", e.g. a list holding only one
        // EUR balance of 0.
        return (Balance) CollectionsKt.getOrNull(gbpBalances, 0);
    }
}

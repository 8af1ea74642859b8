/*
 * Mapping function that counts competition entries that are not yet opened and whose expiry passes
 * DateUtilsKt.isNullOrInFuture; the count drives the unopened-entries indicator.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.norrarex.utils.context.DateUtilsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;

final class UnopenedEntryCounter implements Function<List<CompetitionEntry>, Integer> {
    public static final UnopenedEntryCounter INSTANCE = new UnopenedEntryCounter();

    UnopenedEntryCounter() {
    }

    @Override
    public final Integer apply(List<CompetitionEntry> it) {
        List<CompetitionEntry> unopenedEntries = new ArrayList<>();
        Iterator<CompetitionEntry> iterator = it.iterator();
        while (iterator.hasNext()) {
            CompetitionEntry entry = iterator.next();
            // Both conditions must hold. Example: of an opened entry, an unopened entry whose
            // expiry fails the check and an unopened entry with no expiry, only the last is
            // counted.
            if (entry.getOpenedAt() == null
                    && DateUtilsKt.isNullOrInFuture(entry.getExpiresAt())) {
                unopenedEntries.add(entry);
            }
        }
        return Integer.valueOf(unopenedEntries.size());
    }
}

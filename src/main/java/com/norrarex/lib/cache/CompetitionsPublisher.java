/*
 * Pushes each freshly fetched list of competition entries into AppDataCache's competition-entries
 * stream so its observers get the update.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;

import java.util.List;

final class CompetitionsPublisher<T> implements io.reactivex.functions.Consumer<List<CompetitionEntry>> {
    public static final CompetitionsPublisher instance = new CompetitionsPublisher<>();

    @Override
    public final void accept(List<CompetitionEntry> list) {
        AppDataCache.INSTANCE.getCompetitionEntries().onNext(list);
    }
}

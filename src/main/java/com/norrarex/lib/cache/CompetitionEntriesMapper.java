/*
 * Unwraps the competition-entries response into its entry list, the first map step after error
 * parsing in EntryRepositoryImpl.getCompetitionEntries.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.data.DataEntry;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class CompetitionEntriesMapper<T, R> implements io.reactivex.functions.Function<Response<DataEntry>, List<? extends CompetitionEntry>> {
    public static final CompetitionEntriesMapper instance = new CompetitionEntriesMapper<>();

    @Override
    public final List<CompetitionEntry> apply(Response<DataEntry> response) {
        Intrinsics.checkNotNullParameter(response, "it");
        // A response lacking data fails here, and the error is routed to the pipeline's
        // onErrorResumeNext handler.
        return response.getData().getEntries();
    }
}

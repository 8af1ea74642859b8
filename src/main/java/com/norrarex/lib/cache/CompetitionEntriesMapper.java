package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.CompetitionEntry;
import com.norrarex.lib.io.model.yoyo.data.DataEntry;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import kotlin.a0.d.k_2;

/**
 * Takes the entries list out of a response's data. It is used as a single shared instance in the
 * competition chain.
 */
final class CompetitionEntriesMapper<T, R> implements h.b.b0.n<Response<DataEntry>, List<? extends CompetitionEntry>> {
    public static final CompetitionEntriesMapper instance = new CompetitionEntriesMapper<>();

    @Override
    public final List<CompetitionEntry> apply(Response<DataEntry> response) {
        k_2.f(response, "it");
        return response.getData().getEntries();
    }
}

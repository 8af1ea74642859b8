/*
 * Converts the module ordering strings in an app-details response into ModuleOrderType values,
 * keeping the order the server sent.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.ModuleOrderType;
import com.norrarex.lib.io.model.yoyo.data.DataAppDetails;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;
import kotlin.collections.CollectionsKt;

final class ModuleOrderMapper<T, R> implements Function<Response<DataAppDetails>, List<? extends ModuleOrderType>> {
    public static final ModuleOrderMapper INSTANCE = new ModuleOrderMapper();

    ModuleOrderMapper() {
    }

    @Override
    public final List<ModuleOrderType> apply(Response<DataAppDetails> response) {
        Iterable<String> moduleOrdering = response.getData().getModuleOrdering();
        // The capacity is the input's size when it is a Collection, otherwise 10.
        ArrayList<ModuleOrderType> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(moduleOrdering, 10));
        for (String from : moduleOrdering) {
            // Each string yields one entry, so duplicates stay duplicated; how an unrecognised
            // name maps depends on ModuleOrderType.from.
            arrayList.add(ModuleOrderType.Companion.from(from));
        }
        return arrayList;
    }
}

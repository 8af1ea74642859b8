/*
 * Filters an activity list down to entries whose payload is non-null, preserving order, before the
 * list is published and saved.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Activity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class PayloadFilter<T, R> implements io.reactivex.functions.Function<List<Activity>, List<Activity>> {
    public static final PayloadFilter instance = new PayloadFilter<>();

    @Override
    public final List<Activity> apply(List<Activity> list) {
        Intrinsics.checkNotNullParameter(list, "it");
        // Builds a new list, so the input is not modified; an empty input gives an empty result.
        List<Activity> arrayList = new ArrayList<>();
        for (Activity next : list) {
            if (next.getPayload() != null) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}

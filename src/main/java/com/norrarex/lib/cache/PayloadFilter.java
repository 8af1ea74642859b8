package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Activity;

import java.util.ArrayList;
import java.util.List;

import kotlin.a0.d.k_2;

final class PayloadFilter<T, R> implements h.b.b0.n<List<Activity>, List<Activity>> {
    public static final PayloadFilter instance = new PayloadFilter<>();

    @Override
    public final List<Activity> apply(List<Activity> list) {
        k_2.f(list, "it");
        // Builds a new list of only the activities whose payload is non-null, in their original
        // order. The input list is not changed.
        List<Activity> arrayList = new ArrayList<>();
        for (Activity next : list) {
            if (next.getPayload() != null) {
                arrayList.add(next);
            }
        }
        return arrayList;
    }
}

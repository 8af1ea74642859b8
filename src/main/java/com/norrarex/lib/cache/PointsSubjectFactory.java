/*
 * Zero-argument function that creates a new BehaviorSubject for points lists. With no initial
 * value, the subject emits nothing until the first list, then replays the latest list to new
 * subscribers.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Points;

import java.util.List;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class PointsSubjectFactory extends Lambda<BehaviorSubject<List<? extends Points>>> implements Function0<BehaviorSubject<List<? extends Points>>> {
    public static final PointsSubjectFactory INSTANCE = new PointsSubjectFactory();

    PointsSubjectFactory() {
        super(0);
    }

    @Override
    public final BehaviorSubject<List<? extends Points>> invoke() {
        return BehaviorSubject.create();
    }
}

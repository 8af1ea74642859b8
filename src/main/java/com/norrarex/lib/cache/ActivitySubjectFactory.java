package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Activity;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A shared factory with no state. Each invoke calls create() again, and super(0) gives the zero arity
 * that Function0 needs.
 */
final class ActivitySubjectFactory extends Lambda<io.reactivex.subjects.BehaviorSubject<List<Activity>>> implements Function0<io.reactivex.subjects.BehaviorSubject<List<Activity>>> {
    public static final ActivitySubjectFactory INSTANCE = new ActivitySubjectFactory();

    ActivitySubjectFactory() {
        super(0);
    }

    @Override
    public final io.reactivex.subjects.BehaviorSubject<List<Activity>> invoke() {
        return io.reactivex.subjects.BehaviorSubject.create();
    }
}

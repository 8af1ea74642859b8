/*
 * Zero-argument function that yields a fresh, unseeded BehaviorSubject of Long, which replays its
 * most recent value to each new subscriber.
 */
package com.norrarex.lib.cache;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LongSubjectFactory extends Lambda<BehaviorSubject<Long>> implements Function0<BehaviorSubject<Long>> {
    public static final LongSubjectFactory INSTANCE = new LongSubjectFactory();

    LongSubjectFactory() {
        super(0);
    }

    @Override
    public final BehaviorSubject<Long> invoke() {
        return BehaviorSubject.create();
    }
}

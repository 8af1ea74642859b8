/*
 * Zero-argument function that returns a new, unseeded BehaviorSubject of string lists. Once a list
 * has been emitted, the subject replays the latest one to each new subscriber.
 */
package com.norrarex.lib.cache;

import java.util.List;

import io.reactivex.subjects.BehaviorSubject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StringListSubjectFactory extends Lambda<BehaviorSubject<List<? extends String>>> implements Function0<BehaviorSubject<List<? extends String>>> {
    public static final StringListSubjectFactory INSTANCE = new StringListSubjectFactory();

    StringListSubjectFactory() {
        super(0);
    }

    @Override
    public final BehaviorSubject<List<? extends String>> invoke() {
        return BehaviorSubject.create();
    }
}

/*
 * Zero-argument function that creates a new PublishSubject of strings. A PublishSubject replays
 * nothing, so a subscriber sees only the strings emitted after it subscribes.
 */
package com.norrarex.lib.cache;

import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class StringSubjectFactory extends Lambda<PublishSubject<String>> implements Function0<PublishSubject<String>> {
    public static final StringSubjectFactory INSTANCE = new StringSubjectFactory();

    StringSubjectFactory() {
        super(0);
    }

    @Override
    public final PublishSubject<String> invoke() {
        return PublishSubject.create();
    }
}

package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.ContentFlag;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A shared factory with no state. Each invoke calls create() again, and super(0) declares the zero
 * arity that Function0 expects.
 */
final class ContentFlagSubjectFactory extends Lambda<io.reactivex.subjects.BehaviorSubject<List<ContentFlag>>> implements Function0<io.reactivex.subjects.BehaviorSubject<List<ContentFlag>>> {
    public static final ContentFlagSubjectFactory INSTANCE = new ContentFlagSubjectFactory();

    ContentFlagSubjectFactory() {
        super(0);
    }

    @Override
    public final io.reactivex.subjects.BehaviorSubject<List<ContentFlag>> invoke() {
        return io.reactivex.subjects.BehaviorSubject.create();
    }
}

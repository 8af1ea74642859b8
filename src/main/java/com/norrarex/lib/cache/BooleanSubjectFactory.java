package com.norrarex.lib.cache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A stateless singleton factory. Each invoke calls create() again, and super(0) states the zero arity.
 */
final class BooleanSubjectFactory extends Lambda<io.reactivex.subjects.BehaviorSubject<Boolean>> implements Function0<io.reactivex.subjects.BehaviorSubject<Boolean>> {
    public static final BooleanSubjectFactory INSTANCE = new BooleanSubjectFactory();

    BooleanSubjectFactory() {
        super(0);
    }

    @Override
    public final io.reactivex.subjects.BehaviorSubject<Boolean> invoke() {
        return io.reactivex.subjects.BehaviorSubject.create();
    }
}

package com.norrarex.lib.cache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A stateless singleton factory. Each invoke calls f() again, and super(0) states the zero arity.
 */
final class BooleanSubjectFactory extends Lambda<h.b.h0.a<Boolean>> implements Function0<h.b.h0.a<Boolean>> {
    public static final BooleanSubjectFactory INSTANCE = new BooleanSubjectFactory();

    BooleanSubjectFactory() {
        super(0);
    }

    @Override
    public final h.b.h0.a<Boolean> invoke() {
        return h.b.h0.a.f();
    }
}

package com.norrarex.main;

import kotlin.a0.c.p;
import kotlin.a0.d.k_2;

/**
 * The wrapped function must return a Boolean; any other result fails the cast below.
 */
final class PredicateAdapter implements h.b.b0.d_2 {
    private final p function;

    PredicateAdapter(p function) {
        this.function = function;
    }

    @Override
    public final boolean a(Object obj, Object obj2) {
        Object invoke = this.function.f(obj, obj2);
        k_2.e(invoke, "invoke(...)");
        return ((Boolean) invoke).booleanValue();
    }
}

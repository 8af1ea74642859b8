package com.norrarex.main;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The wrapped function must return a Boolean; any other result fails the cast below.
 */
final class PredicateAdapter implements io.reactivex.functions.BiPredicate {
    private final p function;

    PredicateAdapter(p function) {
        this.function = function;
    }

    @Override
    public final boolean a(Object obj, Object obj2) {
        Object invoke = this.function.f(obj, obj2);
        Intrinsics.checkNotNullExpressionValue(invoke, "invoke(...)");
        return ((Boolean) invoke).booleanValue();
    }
}

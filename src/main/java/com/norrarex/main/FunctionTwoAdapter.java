package com.norrarex.main;

import kotlin.jvm.functions.Function2;

/**
 * Passes both arguments through unchanged and returns the wrapped function's result.
 */
final class FunctionTwoAdapter implements io.reactivex.functions.BiFunction {
    private final p function;

    FunctionTwoAdapter(p function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return this.function.f(obj, obj2);
    }
}

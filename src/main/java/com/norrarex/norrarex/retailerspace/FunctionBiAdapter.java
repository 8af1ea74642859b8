package com.norrarex.norrarex.retailerspace;

/**
 * Forwards both arguments of apply to the wrapped function's f and returns its result unchanged.
 */
final class FunctionBiAdapter implements h.b.b0.c {
    private final kotlin.a0.c.p function;

    FunctionBiAdapter(kotlin.a0.c.p function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return function.f(obj, obj2);
    }
}

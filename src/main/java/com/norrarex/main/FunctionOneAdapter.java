package com.norrarex.main;

import h.b.b0.n;

import kotlin.a0.c.l_2;

/**
 * Passes the argument through and returns the wrapped function's result as is.
 */
final class FunctionOneAdapter implements n {
    private final l_2 function;

    FunctionOneAdapter(l_2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}

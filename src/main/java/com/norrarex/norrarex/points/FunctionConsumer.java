package com.norrarex.norrarex.points;

import h.b.b0.f_2;

import kotlin.a0.c.l_2;
import kotlin.a0.d.k_2;

/**
 * Adapts a function to a consumer: each value is passed to the function and the returned result is
 * dropped.
 */
final class FunctionConsumer implements f_2 {

    private final l_2 function;

    FunctionConsumer(l_2 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Object result = this.function.invoke(value);
        k_2.e(result, "invoke(...)");
    }
}

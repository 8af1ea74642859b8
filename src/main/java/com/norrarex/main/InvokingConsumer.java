package com.norrarex.main;

import kotlin.a0.c.l_2;
import kotlin.a0.d.k_2;

/**
 * Calls the wrapped function once per value and does not keep its result.
 */
final class InvokingConsumer implements h.b.b0.f_2 {
    private final l_2 function;

    InvokingConsumer(l_2 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        k_2.e(this.function.invoke(obj), "invoke(...)");
    }
}

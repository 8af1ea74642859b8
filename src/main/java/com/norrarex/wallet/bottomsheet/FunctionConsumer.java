package com.norrarex.wallet.bottomsheet;

import h.b.b0.f_2;
import kotlin.a0.c.l_2;
import kotlin.a0.d.k_2;

/**
 * Runs the wrapped function only for its effect; the return value is not kept.
 */
final class FunctionConsumer<T> implements f_2<T> {
    private final l_2 function;

    FunctionConsumer(l_2 function) {
        this.function = function;
    }

    @Override
    public final void accept(T t) {
        k_2.e(function.invoke(t), "invoke(...)");
    }
}

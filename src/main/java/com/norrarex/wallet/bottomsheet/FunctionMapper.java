package com.norrarex.wallet.bottomsheet;

import h.b.b0.n;
import kotlin.a0.c.l_2;

final class FunctionMapper<T, R> implements n<T, R> {
    private final l_2 function;

    FunctionMapper(l_2 function) {
        this.function = function;
    }

    @Override
    public final R apply(T t) {
        // The cast is unchecked, so a wrong result type only fails later, where R is used.
        return (R) function.invoke(t);
    }
}

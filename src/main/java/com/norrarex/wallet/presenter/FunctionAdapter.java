package com.norrarex.wallet.presenter;

import h.b.b0.f_2;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to a consumer.
final class FunctionAdapter implements f_2 {
    private final Function1 function;

    FunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // The function's result is dropped; a wrong argument type fails in its cast.
        this.function.invoke(obj);
    }
}

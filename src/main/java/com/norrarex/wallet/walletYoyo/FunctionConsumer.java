package com.norrarex.wallet.walletYoyo;

/**
 * Adapts a one-argument function to a consumer and discards the function's result.
 */
final class FunctionConsumer implements h.b.b0.f_2 {
    private final kotlin.a0.c.l_2 function;

    FunctionConsumer(kotlin.a0.c.l_2 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        kotlin.a0.d.k_2.e(this.function.invoke(obj), "invoke(...)");
    }
}

/*
 * Lets a Kotlin one-argument function serve as an RxJava Consumer: accept forwards each value to
 * the function and requires a non-null result, which Unit-returning functions always give.
 */
package com.norrarex.wallet.walletYoyo;

final class FunctionConsumer implements io.reactivex.functions.Consumer {
    private final kotlin.jvm.functions.Function1 function;

    FunctionConsumer(kotlin.jvm.functions.Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}

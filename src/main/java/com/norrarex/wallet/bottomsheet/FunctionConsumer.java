/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: accept runs the function, throws if
 * it returns null, and otherwise discards the result.
 */
package com.norrarex.wallet.bottomsheet;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FunctionConsumer<T> implements Consumer<T> {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(T t) {
        Intrinsics.checkNotNullExpressionValue(function.invoke(t), "invoke(...)");
    }
}

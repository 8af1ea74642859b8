/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, so it can serve as a subscribe
 * callback.
 */
package com.norrarex.norrarex.points;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FunctionConsumer implements Consumer {

    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Object result = this.function.invoke(value);
        // Throws if the function returned null; otherwise the result is discarded.
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }
}

/*
 * Wraps a Kotlin one-argument function as an RxJava Consumer: accept calls it and discards the
 * result, but a null result makes the null check throw.
 */
package com.norrarex.main;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class InvokingConsumer implements io.reactivex.functions.Consumer {
    private final Function1 function;

    InvokingConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}

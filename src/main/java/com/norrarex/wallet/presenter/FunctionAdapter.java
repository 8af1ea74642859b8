/*
 * Lets a one-argument Kotlin function act as an RxJava Consumer: each item goes to invoke, and the
 * returned Unit is discarded.
 */
package com.norrarex.wallet.presenter;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to a consumer.
final class FunctionAdapter implements Consumer {
    private final Function1 function;

    FunctionAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}

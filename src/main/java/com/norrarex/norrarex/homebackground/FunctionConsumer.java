/*
 * Lets a one-argument Kotlin function serve as an Rx Consumer: each item is passed to the function
 * and its result is dropped.
 */
package com.norrarex.norrarex.homebackground;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx consumer
final class FunctionConsumer implements Consumer {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}

/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, calling the function with each
 * value and discarding what it returns.
 */
package com.norrarex.norrarex.places;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

final class FunctionConsumer implements Consumer {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        function.invoke(obj);
    }
}

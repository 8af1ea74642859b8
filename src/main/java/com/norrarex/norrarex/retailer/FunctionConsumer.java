/*
 * Adapts a Kotlin Function1 into an RxJava Consumer, forwarding each accepted item to the function
 * and discarding its result.
 */
package com.norrarex.norrarex.retailer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class FunctionConsumer implements Consumer {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object item) {
        this.function.invoke(item);
    }
}

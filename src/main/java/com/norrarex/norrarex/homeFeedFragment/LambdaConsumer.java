/*
 * Each accept passes the emitted value to the wrapped Function1 and drops its result; anything the
 * function throws reaches the Rx caller.
 */
package com.norrarex.norrarex.homeFeedFragment;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx consumer.
final class LambdaConsumer implements Consumer {
    private final Function1 function;

    LambdaConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}

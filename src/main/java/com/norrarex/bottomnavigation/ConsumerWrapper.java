/*
 * Holds a single function and forwards each accepted value to it.
 */
package com.norrarex.bottomnavigation;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to an Rx consumer.
final class ConsumerWrapper implements Consumer {
    private final Function1 function;

    ConsumerWrapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        // The function's return value is discarded, but a null return throws.
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}

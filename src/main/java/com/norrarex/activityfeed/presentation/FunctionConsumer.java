package com.norrarex.activityfeed.presentation;

import io.reactivex.functions.Consumer;
import kotlin.a0.d.k_2;
import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin Function1 to an Rx Consumer; the function's result goes only to k_2.e.
 */
final class FunctionConsumer implements Consumer {
    private final Function1 function;

    FunctionConsumer(Function1 function) {
        super();
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        Object result = this.function.invoke(value);
        k_2.e(result, "invoke(...)");
    }
}

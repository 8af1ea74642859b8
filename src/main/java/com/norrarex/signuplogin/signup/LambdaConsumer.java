package com.norrarex.signuplogin.signup;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx consumer.
final class LambdaConsumer implements Consumer<Object> {
    private final Function1 function;

    LambdaConsumer(Function1 function) {
        this.function = function;
    }

    /**
     * The function's return value is dropped, and any exception it throws reaches the caller of
     * accept.
     */
    @Override
    public void accept(Object t) {
        this.function.invoke(t);
    }
}

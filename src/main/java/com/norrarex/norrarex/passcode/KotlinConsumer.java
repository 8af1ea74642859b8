/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer so lambdas can be passed to
 * subscribe; accept forwards its argument and drops the result.
 */
package com.norrarex.norrarex.passcode;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class KotlinConsumer
        implements Consumer {
    private final Function1 function;

    KotlinConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object p1) {
        function.invoke(p1);
    }
}

/*
 * Adapts a Kotlin one-argument function to an RxJava Function, casting its untyped result to R
 * unchecked, so a wrong type fails only where used.
 */
package com.norrarex.wallet.bottomsheet;

import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;

final class FunctionMapper<T, R> implements Function<T, R> {
    private final Function1 function;

    FunctionMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final R apply(T t) {
        return (R) function.invoke(t);
    }
}

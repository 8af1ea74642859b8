/*
 * Wraps a Kotlin one-argument function as an RxJava Function: apply passes its argument to invoke
 * and returns the result unchanged.
 */
package com.norrarex.main;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class FunctionOneAdapter implements Function {
    private final Function1 function;

    FunctionOneAdapter(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}

/*
 * Wraps a Kotlin two-argument function as an RxJava BiFunction: apply passes both arguments, in
 * order, to invoke and returns the result.
 */
package com.norrarex.main;

import kotlin.jvm.functions.Function2;

final class FunctionTwoAdapter implements io.reactivex.functions.BiFunction {
    private final Function2 function;

    FunctionTwoAdapter(Function2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return this.function.invoke(obj, obj2);
    }
}

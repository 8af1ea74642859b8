/*
 * Adapts a Kotlin two-argument function to an RxJava BiFunction. Both arguments are forwarded
 * unchanged, and the function's result is returned as it is.
 */
package com.norrarex.norrarex.retailerspace;

final class FunctionBiAdapter implements io.reactivex.functions.BiFunction {
    private final kotlin.jvm.functions.Function2 function;

    FunctionBiAdapter(kotlin.jvm.functions.Function2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object first, Object second) {
        return function.invoke(first, second);
    }
}

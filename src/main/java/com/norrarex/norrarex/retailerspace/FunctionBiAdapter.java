package com.norrarex.norrarex.retailerspace;

/**
 * Forwards both arguments of apply to the wrapped function's f and returns its result unchanged.
 */
final class FunctionBiAdapter implements io.reactivex.functions.BiFunction {
    private final kotlin.jvm.functions.Function2 function;

    FunctionBiAdapter(kotlin.jvm.functions.Function2 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object obj, Object obj2) {
        return function.invoke(obj, obj2);
    }
}

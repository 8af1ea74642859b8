package com.norrarex.norrarex.homebackground;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx mapping function
final class FunctionMapper implements Function {
    private final Function1 function;

    FunctionMapper(Function1 function) {
        this.function = function;
    }

    /**
     * Returns the function's result as is, so it must be what the next operator expects, such as
     * an Observable for flatMap.
     */
    @Override
    public final Object apply(Object obj) {
        return this.function.invoke(obj);
    }
}

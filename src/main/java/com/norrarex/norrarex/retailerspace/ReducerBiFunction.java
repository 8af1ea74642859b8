/*
 * Adapts a Kotlin Function2 reducer to the RxJava BiFunction that scan expects, passing the
 * accumulated state and the new item through and returning the reducer's result unchanged.
 */
package com.norrarex.norrarex.retailerspace;

import io.reactivex.functions.BiFunction;
import kotlin.jvm.functions.Function2;

final class ReducerBiFunction implements BiFunction {
    private final Function2 reducer;

    ReducerBiFunction(Function2 reducer) {
        this.reducer = reducer;
    }

    @Override
    public final Object apply(Object accumulated, Object item) {
        return this.reducer.invoke(accumulated, item);
    }
}

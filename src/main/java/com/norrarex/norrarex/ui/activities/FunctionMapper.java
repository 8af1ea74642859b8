/*
 * Adapts a Kotlin one-argument function to an RxJava Function; apply passes each item to it and
 * returns its result unchanged.
 */
package com.norrarex.norrarex.ui.activities;

final class FunctionMapper implements io.reactivex.functions.Function {
    private final kotlin.jvm.functions.Function1 transform;

    FunctionMapper(kotlin.jvm.functions.Function1 transform) {
        this.transform = transform;
    }

    @Override
    public final Object apply(Object item) {
        return this.transform.invoke(item);
    }
}

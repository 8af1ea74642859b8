/*
 * Adapts a Kotlin two-argument function into an RxJava BiPredicate, which the navigator uses for
 * distinctUntilChanged. test invokes the function, throws on a null result and unboxes the
 * Boolean, so the function must return a Boolean.
 */
package com.norrarex.main;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

final class PredicateAdapter implements io.reactivex.functions.BiPredicate {
    private final Function2 function;

    PredicateAdapter(Function2 function) {
        this.function = function;
    }

    @Override
    public final boolean test(Object obj, Object obj2) {
        Object invoke = this.function.invoke(obj, obj2);
        Intrinsics.checkNotNullExpressionValue(invoke, "invoke(...)");
        return ((Boolean) invoke).booleanValue();
    }
}

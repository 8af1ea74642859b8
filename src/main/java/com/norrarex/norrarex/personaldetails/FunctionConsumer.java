/*
 * Adapts a Kotlin Function1 to an RxJava Consumer: accept invokes the function with the item and
 * throws NullPointerException if the function returns null, while the presenter's error functions
 * return Unit.
 */
package com.norrarex.norrarex.personaldetails;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class FunctionConsumer implements Consumer {

    private final Function1 function;

    FunctionConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        Intrinsics.checkNotNullExpressionValue(this.function.invoke(obj), "invoke(...)");
    }
}

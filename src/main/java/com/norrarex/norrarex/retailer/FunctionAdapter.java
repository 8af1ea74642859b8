/*
 * Adapts a Kotlin one-argument function to an RxJava Function, so apply returns, untyped, whatever
 * the wrapped function returns for the given value.
 */
package com.norrarex.norrarex.retailer;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

final class FunctionAdapter implements Function {
        private final Function1 function;

        FunctionAdapter(Function1 function) {
            super();
            this.function = function;
        }

        @Override
        public final Object apply(Object value) {
            return function.invoke(value);
        }
    }

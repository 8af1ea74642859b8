/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer: each accepted item goes to the
 * function, and the function's result is discarded.
 */
package com.norrarex.norrarex.retailer;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class ConsumerAdapter implements Consumer {

        private final Function1 function;

        ConsumerAdapter(Function1 function) {
            super();
            this.function = function;
        }

        @Override
        public final void accept(Object o) {
            function.invoke(o);
        }
    }

/*
 * Lets a one-argument Kotlin function serve as an RxJava Consumer: accept passes each value to the
 * function and discards the function's result.
 */
package com.norrarex.norrarex.findstore;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx consumer.
 final class FunctionConsumer<T> implements Consumer<T> {
   private final Function1 function;

   @Override
   public final void accept(T value) {
      Function1 target = this.function;
      target.invoke(value);
   }

   FunctionConsumer(Function1 function) {
      this.function = function;
   }
}

package com.norrarex.norrarex.competitions;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx consumer.
final class FunctionConsumer implements Consumer {
   private final Function1 function;

   @Override
   public final void accept(Object value) {
      // The function's result, Unit for the wrappers in this package, is thrown away.
      this.function.invoke(value);
   }

   FunctionConsumer(Function1 function) {
      this.function = function;
   }
}

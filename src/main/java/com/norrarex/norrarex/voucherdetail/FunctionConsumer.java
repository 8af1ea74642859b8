package com.norrarex.norrarex.voucherdetail;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx consumer
final class FunctionConsumer implements Consumer {
   private final Function1 function;

   /**
    * Errors reach the function as plain objects, with no type check here.
    */
   FunctionConsumer(Function1 function) {
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      // The function's return value is discarded.
      this.function.invoke(value);
   }
}

package com.norrarex.signuplogin.signup;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx consumer.
final class FunctionConsumer implements Consumer {
   private final Function1 function;

   FunctionConsumer(Function1 function) {
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      // The function's return value is dropped; the value is passed through without a cast.
      this.function.invoke(value);
   }
}

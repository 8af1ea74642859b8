/*
 * Wraps a Kotlin Function1 as an Rx Consumer: accept passes each value to the function and throws
 * if it returns null, discarding any non-null result.
 */
package com.norrarex.norrarex.discover.map;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Adapts a Kotlin function to an Rx Consumer.
final class FunctionConsumer implements Consumer {
   private final Function1 function;

   FunctionConsumer(Function1 function) {
      this.function = function;
   }

   @Override
   public final void accept(Object value) {
      Object result = this.function.invoke(value);
      Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
   }
}

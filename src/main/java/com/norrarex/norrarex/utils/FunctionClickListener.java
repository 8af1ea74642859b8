/*
 * Adapts a Kotlin one-argument function into a View.OnClickListener, so a lambda that takes the
 * clicked View can serve as a click handler.
 */
package com.norrarex.norrarex.utils;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionClickListener implements View.OnClickListener {
   private final Function1 function;

   public FunctionClickListener(Function1 function) {
      this.function = function;
   }

   public final void onClick(View view) {
      Object result = this.function.invoke(view);
      Intrinsics.checkExpressionValueIsNotNull(result, "invoke(...)");
   }
}

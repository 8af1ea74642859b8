/*
 * Supplies one shared Kotlin function that takes a View, checks that it is non-null and does
 * nothing else; snack$default uses it as the default action.
 */
package com.norrarex.norrarex.utils;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ViewExtensionsKt$NoOp extends Lambda implements Function1 {
   public static final ViewExtensionsKt$NoOp INSTANCE = new ViewExtensionsKt$NoOp();

   ViewExtensionsKt$NoOp() {
      super(1);
   }

   public final void accept(View view) {
      Intrinsics.checkParameterIsNotNull(view, "it");
   }

   /**
    * Returns Unit, as a Kotlin function returning nothing must.
    */
   public Object invoke(Object arg) {
      this.accept((View)arg);
      return Unit.INSTANCE;
   }
}

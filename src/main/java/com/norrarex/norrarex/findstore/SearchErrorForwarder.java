/*
 * Function reference to displayErrorMessage on a given results view, used as the error handler of
 * each outlet search request. The untyped invoke casts its argument to Throwable and returns Unit.
 */
package com.norrarex.norrarex.findstore;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

 final class SearchErrorForwarder extends FunctionReferenceImpl implements Function1 {
   SearchErrorForwarder(StoreFinderResultsView view) {
      super(1, view, StoreFinderResultsView.class, "displayErrorMessage", "displayErrorMessage(Ljava/lang/Throwable;)V", 0);
   }

   public final void invoke(Throwable error) {
      ((StoreFinderResultsView)this.receiver).displayErrorMessage(error);
   }

   @Override
   public Object invoke(Object value) {
      this.invoke((Throwable)value);
      return Unit.INSTANCE;
   }
}

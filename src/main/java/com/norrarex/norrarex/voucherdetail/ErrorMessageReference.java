/*
 * Wraps a VoucherDetailView as a one-argument Kotlin function so that shareVoucher can route
 * errors through FunctionConsumer. Invoking it casts the argument to Throwable, calls
 * displayErrorMessage and returns Unit.INSTANCE.
 */
package com.norrarex.norrarex.voucherdetail;

import kotlin.Unit;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;

// Bound reference to the view's displayErrorMessage
final class ErrorMessageReference extends FunctionReferenceImpl implements Function1 {
   public final void displayError(Throwable p1) {
      ((VoucherDetailView)this.receiver).displayErrorMessage(p1);
   }

   @Override
   public Object invoke(Object error) {
      this.displayError((Throwable)error);
      return Unit.INSTANCE;
   }

   ErrorMessageReference(VoucherDetailView view) {
      super(1, view, VoucherDetailView.class, "displayErrorMessage", "displayErrorMessage(Ljava/lang/Throwable;)V", 0);
   }
}

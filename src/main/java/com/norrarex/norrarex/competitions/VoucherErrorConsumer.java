/*
 * Reports a failed voucher load from loadVouchers. It casts the value to Throwable and passes it
 * to the bound view's displayErrorMessage, after which invoke returns Unit.
 */
package com.norrarex.norrarex.competitions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class VoucherErrorConsumer extends FunctionReferenceImpl implements Function1 {
   public final void showError(Throwable p1) {
      ((CompetitionsView)this.receiver).displayErrorMessage(p1);
   }

   @Override
   public Object invoke(Object value) {
      this.showError((Throwable)value);
      return Unit.INSTANCE;
   }

   VoucherErrorConsumer(CompetitionsView view) {
      // Binds the view as the receiver used by showError.
      super(1, view, CompetitionsView.class, "displayErrorMessage", "displayErrorMessage(Ljava/lang/Throwable;)V", 0);
   }
}

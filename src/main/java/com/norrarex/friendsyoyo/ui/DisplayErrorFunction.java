/*
 * Wraps a fragment's displayErrorMessage method as a one-argument Kotlin function, so it can be
 * passed wherever a Function1 error handler is expected.
 */
package com.norrarex.friendsyoyo.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.Unit;

final class DisplayErrorFunction extends FunctionReferenceImpl implements Function1 {
   DisplayErrorFunction(ShareVoucherPermissionFragment fragment) {
      // The arity 1, receiver, owner class, name and signature describe the bound method this
      // reference stands for.
      super(1, fragment, ShareVoucherPermissionFragment.class, "displayErrorMessage", "displayErrorMessage(Ljava/lang/Throwable;)V", 0);
   }

   public final void invokeDisplayError(Throwable error) {
      ((ShareVoucherPermissionFragment)this.receiver).displayErrorMessage(error);
   }

   @Override
   public Object invoke(Object argument) {
      // The untyped argument is cast to Throwable and forwarded, and Unit is returned because
      // Function1 must yield a value.
      invokeDisplayError((Throwable)argument);
      return Unit.INSTANCE;
   }
}

/*
 * Kotlin function object that forwards a Throwable to the view's displayErrorMessage. The Object
 * overload casts its argument and returns Unit, so, wrapped in FunctionAdapter, it serves as the
 * error consumer for the voucher stream in start.
 */
package com.norrarex.wallet.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Bound reference to the view's displayErrorMessage(Throwable).
final class ErrorFunction extends FunctionReferenceImpl implements Function1 {
    ErrorFunction(VoucherListView voucherListView) {
        super(1, voucherListView, VoucherListView.class, "displayErrorMessage", "displayErrorMessage(Ljava/lang/Throwable;)V", 0);
    }

    public final void invoke(Throwable th) {
        ((VoucherListView) this.receiver).displayErrorMessage(th);
    }

    @Override
    public Object invoke(Object o) {
        invoke((Throwable) o);
        return Unit.INSTANCE;
    }
}

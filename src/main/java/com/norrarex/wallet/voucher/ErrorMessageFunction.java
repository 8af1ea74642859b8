/*
 * Function reference that forwards a Throwable to displayErrorMessage on the given VoucherView;
 * invoke casts its argument to Throwable and returns Unit so it can act as a Kotlin Function1.
 */
package com.norrarex.wallet.voucher;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ErrorMessageFunction extends FunctionReferenceImpl implements Function1 {
    ErrorMessageFunction(VoucherView voucherView) {
        super(1, voucherView, VoucherView.class, "displayErrorMessage", "displayErrorMessage(Ljava/lang/Throwable;)V", 0);
    }
    public final void showError(Throwable error) {
        ((VoucherView) this.receiver).displayErrorMessage(error);
    }
    @Override
    public Object invoke(Object error) {
        showError((Throwable) error);
        return Unit.INSTANCE;
    }
}

/*
 * Wraps a VoucherListFragment as a one-argument Kotlin function. The fragment uses it as the
 * failure fallback when a browser can't be opened.
 */
package com.norrarex.wallet.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class ShowErrorFunction extends FunctionReferenceImpl implements Function1 {

    public final void handle(Throwable throwable) {
        ((VoucherListFragment) receiver).showError(throwable);
    }

    ShowErrorFunction(VoucherListFragment voucherListFragment) {
        super(1, voucherListFragment, VoucherListFragment.class, "displayErrorMessage", "displayErrorMessage(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public Object invoke(Object error) {
        // The untyped argument is cast to Throwable, and Unit is returned because a Kotlin
        // Function1 must yield a value.
        handle((Throwable) error);
        return Unit.INSTANCE;
    }
}

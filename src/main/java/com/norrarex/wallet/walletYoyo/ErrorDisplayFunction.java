/*
 * Wraps WalletView.displayErrorMessage as a one-argument Kotlin function object, so presenter code
 * can hand error display to RxJava through FunctionConsumer; invoke casts its argument to
 * Throwable, null-checks it and returns Unit.
 */
package com.norrarex.wallet.walletYoyo;

import kotlin.Unit;

final class ErrorDisplayFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public final void handleError(Throwable error) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(error, "p1");
        WalletView walletView = (WalletView) receiver;
        walletView.displayErrorMessage(error);
    }

    @Override
    public Object invoke(Object error) {
        handleError((Throwable) error);
        return Unit.INSTANCE;
    }

    ErrorDisplayFunction(WalletView receiver) {
        super(1, receiver, WalletView.class, "displayErrorMessage", "displayErrorMessage(Ljava/lang/Throwable;)V", 0);
    }
}

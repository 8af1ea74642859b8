package com.norrarex.wallet.walletYoyo;

import kotlin.Unit;

/**
 * Adapts the view's displayErrorMessage to a one-argument function. The receiver must be a
 * WalletView, or the cast in handleError fails.
 */
final class ErrorDisplayFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public final void handleError(Throwable p1) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(p1, "p1");
        WalletView walletView = (WalletView) receiver;
        walletView.displayErrorMessage(p1);
    }

    @Override
    public Object invoke(Object p1) {
        handleError((Throwable) p1);
        return Unit.INSTANCE;
    }

    ErrorDisplayFunction(WalletView receiver) {
        super(1, receiver, WalletView.class, "displayErrorMessage", "displayErrorMessage(Ljava/lang/Throwable;)V", 0);
    }
}

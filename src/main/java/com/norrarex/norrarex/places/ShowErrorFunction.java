/*
 * Kotlin function reference bound to one RetailerView that forwards a Throwable to
 * displayErrorMessage; RetailerPresenter wraps it in FunctionConsumer as the error handler for
 * loading groups. The generic invoke casts its argument and returns Unit.
 */
package com.norrarex.norrarex.places;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ShowErrorFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
    ShowErrorFunction(RetailerView retailerView) {
        super(1, retailerView, RetailerView.class, "displayErrorMessage", "displayErrorMessage(Ljava/lang/Throwable;)V", 0);
    }

    public final void invoke(Throwable p1) {
        ((RetailerView) this.receiver).displayErrorMessage(p1);
    }

    @Override public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }
}

/*
 * Wraps a StampCardView2 as a one-argument Kotlin function that hands a Throwable to the view's
 * displayErrorMessage. The presenter wraps it in FunctionConsumer and uses it as an Rx error
 * handler.
 */
package com.norrarex.norrarex.homebackground;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

// Function reference to the view's displayErrorMessage
final class ErrorMessageConsumer extends FunctionReferenceImpl implements Function1 {
    @Override
    public Object invoke(Object error) {
        // The argument must be a Throwable, or the cast throws ClassCastException.
        invoke((Throwable) error);
        return Unit.INSTANCE;
    }

    ErrorMessageConsumer(StampCardView2 stampCardView2) {
        super(1, stampCardView2, StampCardView2.class, "displayErrorMessage", "displayErrorMessage(Ljava/lang/Throwable;)V", 0);
    }

    public final void invoke(Throwable error) {
        ((StampCardView2) this.receiver).displayErrorMessage(error);
    }
}

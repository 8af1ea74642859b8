package com.norrarex.norrarex.activityfeed.list.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Function reference bound to a TransactionsView; each call forwards the throwable to its
 * displayErrorMessage and returns Unit.
 */
final class TransactionsErrorHandler extends FunctionReferenceImpl implements Function1<Throwable, Unit> {
    TransactionsErrorHandler(TransactionsView view) {
        super(1, view, TransactionsView.class, "displayErrorMessage", "displayErrorMessage(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public final Unit invoke(Throwable p1) {
        ((TransactionsView)receiver).displayErrorMessage(p1);
        return Unit.INSTANCE;
    }
}

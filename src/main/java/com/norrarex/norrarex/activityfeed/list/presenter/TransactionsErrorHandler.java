/*
 * Function reference bound to one TransactionsView. It forwards a Throwable to displayErrorMessage
 * and returns Unit. TransactionsPresenterImpl wraps it in a consumer as the error callback of its
 * load subscription.
 */
package com.norrarex.norrarex.activityfeed.list.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class TransactionsErrorHandler extends FunctionReferenceImpl implements Function1 {
    TransactionsErrorHandler(TransactionsView view) {
        super(1, view, TransactionsView.class, "displayErrorMessage", "displayErrorMessage(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        ((TransactionsView)receiver).displayErrorMessage((Throwable) p1);
        return Unit.INSTANCE;
    }
}

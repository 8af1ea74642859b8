/*
 * Function reference bound to one MessagesView. invoke casts its argument to Throwable, passes it
 * to displayErrorMessage and returns Unit. MessagesPresenterImpl wraps it as its subscription's
 * error callback.
 */
package com.norrarex.norrarex.activityfeed.list.presenter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class MessagesErrorHandler extends FunctionReferenceImpl implements Function1 {
    MessagesErrorHandler(MessagesView messagesView) {
        super(1, messagesView, MessagesView.class, "displayErrorMessage", "displayErrorMessage(Ljava/lang/Throwable;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        ((MessagesView)receiver).displayErrorMessage((Throwable) p1);
        return Unit.INSTANCE;
    }
}

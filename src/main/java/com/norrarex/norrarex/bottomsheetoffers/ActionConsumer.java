/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer, passing each received item to it
 * and discarding its result.
 */
package com.norrarex.norrarex.bottomsheetoffers;

import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function1;

final class ActionConsumer implements Consumer {
    private final Function1 action;

    ActionConsumer(Function1 action) {
        this.action = action;
    }

    @Override
    public final void accept(Object it) {
        this.action.invoke(it);
    }
}

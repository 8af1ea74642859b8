/*
 * Wraps a Function1 so it can be passed to Observable.subscribe; each value given to accept goes
 * to the function, and the function's return value is dropped.
 */
package com.norrarex.norrarex.activityfeed.list.presenter;

import kotlin.jvm.functions.Function1;

// Adapts a Kotlin function to an Rx consumer.
final class ActivityItemsConsumer implements io.reactivex.functions.Consumer {
    private final Function1 function;

    ActivityItemsConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object p0) {
        function.invoke(p0);
    }
}

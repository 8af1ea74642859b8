/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer; accept invokes it and throws if the
 * result is null, otherwise discarding that result.
 */
package com.norrarex.norrarex.ui.activities;

final class ConsumerCallbackWrapper implements io.reactivex.functions.Consumer {
    private final kotlin.jvm.functions.Function1 callback;

    ConsumerCallbackWrapper(kotlin.jvm.functions.Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final void accept(Object item) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(this.callback.invoke(item), "invoke(...)");
    }
}

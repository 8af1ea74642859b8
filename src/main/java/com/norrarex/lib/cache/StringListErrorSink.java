/*
 * Throwable consumer whose accept is empty, so any error routed to it is silently ignored.
 */
package com.norrarex.lib.cache;

import io.reactivex.functions.Consumer;

final class StringListErrorSink<T> implements Consumer<Throwable> {
    public static final StringListErrorSink INSTANCE = new StringListErrorSink();

    StringListErrorSink() {
    }

    @Override
    public final void accept(Throwable exception) {
    }
}

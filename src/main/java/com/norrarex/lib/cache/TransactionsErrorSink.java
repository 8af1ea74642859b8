/*
 * Error consumer with an empty accept, so any Throwable it receives is ignored.
 */
package com.norrarex.lib.cache;

import io.reactivex.functions.Consumer;

final class TransactionsErrorSink<T> implements Consumer<Throwable> {
    public static final TransactionsErrorSink INSTANCE = new TransactionsErrorSink();

    TransactionsErrorSink() {
    }

    @Override
    public final void accept(Throwable exception) {
    }
}

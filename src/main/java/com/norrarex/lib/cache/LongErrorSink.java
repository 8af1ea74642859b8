/*
 * Error consumer that swallows every Throwable without any action.
 */
package com.norrarex.lib.cache;

import io.reactivex.functions.Consumer;

final class LongErrorSink<T> implements Consumer<Throwable> {
    public static final LongErrorSink INSTANCE = new LongErrorSink();

    @Override
    public final void accept(Throwable it) {
    }
}

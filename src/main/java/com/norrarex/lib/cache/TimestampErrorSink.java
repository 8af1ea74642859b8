/*
 * Consumer whose accept does nothing, so every error handed to it disappears silently.
 */
package com.norrarex.lib.cache;

import io.reactivex.functions.Consumer;

final class TimestampErrorSink<T> implements Consumer<Throwable> {
    public static final TimestampErrorSink INSTANCE = new TimestampErrorSink();

    TimestampErrorSink() {
    }

    @Override
    public final void accept(Throwable it) {
    }
}

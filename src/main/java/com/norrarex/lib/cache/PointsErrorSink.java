/*
 * Error consumer with an empty accept, so every Throwable reaching it is discarded.
 */
package com.norrarex.lib.cache;

import io.reactivex.functions.Consumer;

final class PointsErrorSink<T> implements Consumer<Throwable> {
    public static final PointsErrorSink INSTANCE = new PointsErrorSink();

    PointsErrorSink() {
    }

    @Override
    public final void accept(Throwable it) {
    }
}

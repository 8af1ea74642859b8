/*
 * Error consumer that ignores every Throwable; the location subscription's error handler is
 * INSTANCE.
 */
package com.norrarex.loyaltylookup;

import io.reactivex.functions.Consumer;

final class NoOpErrorConsumer<T> implements Consumer<Throwable> {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    @Override
    public final void accept(Throwable it) {
    }
}

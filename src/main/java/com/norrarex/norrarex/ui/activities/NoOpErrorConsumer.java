/*
 * Error handler for RxJava subscriptions that discards every Throwable it receives, shared through
 * the single INSTANCE.
 */
package com.norrarex.norrarex.ui.activities;

import io.reactivex.functions.Consumer;

final class NoOpErrorConsumer<T> implements Consumer<Throwable> {
    @Override
    public final void accept(Throwable error) {
    }

    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer<>();
}

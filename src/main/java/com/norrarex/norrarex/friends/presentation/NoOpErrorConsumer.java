/*
 * Single shared consumer that throws errors away; the presenter passes it where a failed user load
 * should give no feedback.
 */
package com.norrarex.norrarex.friends.presentation;

import io.reactivex.functions.Consumer;

/**
 * Error consumer that ignores the error.
 */
final class NoOpErrorConsumer<T> implements Consumer<Throwable> {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();


    @java.lang.Override()
    public final void accept(Throwable it) {
    }
}

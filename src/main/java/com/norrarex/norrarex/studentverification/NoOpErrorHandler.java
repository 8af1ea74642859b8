/*
 * Shared singleton RxJava error consumer that discards every Throwable it receives.
 */
package com.norrarex.norrarex.studentverification;

import io.reactivex.functions.Consumer;

/**
 * Passing this as onError keeps a subscription's failures from being reported as unhandled.
 */
final class NoOpErrorHandler implements Consumer<Throwable> {
    public static final NoOpErrorHandler INSTANCE = new NoOpErrorHandler();

    NoOpErrorHandler() {
    }

    @Override
    public final void accept(Throwable th) {
        // errors are ignored
    }
}

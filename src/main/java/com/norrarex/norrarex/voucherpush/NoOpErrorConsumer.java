/*
 * Shared stateless error handler that ignores every Throwable, used by VoucherPushDialog's timer
 * subscription.
 */
package com.norrarex.norrarex.voucherpush;

import io.reactivex.functions.Consumer;

final class NoOpErrorConsumer<T> implements Consumer<Throwable> {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

    NoOpErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
    }
}

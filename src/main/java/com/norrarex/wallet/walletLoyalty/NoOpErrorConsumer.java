/*
 * Error handler that discards every throwable; one shared instance serves all subscribers.
 */
package com.norrarex.wallet.walletLoyalty;

import io.reactivex.functions.Consumer;

final class NoOpErrorConsumer<T> implements Consumer<Throwable> {
    public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer<>();

    @Override // io.reactivex.functions.Consumer
    public final void accept(Throwable throwable) {
    }
}

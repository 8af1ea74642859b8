/*
 * Shared stateless consumer that discards each Long emitted by VoucherPushDialog's five-second
 * timer.
 */
package com.norrarex.norrarex.voucherpush;

import io.reactivex.functions.Consumer;

final class NoOpLongConsumer<T> implements Consumer<Long> {
    public static final NoOpLongConsumer INSTANCE = new NoOpLongConsumer();

    NoOpLongConsumer() {
    }

    @Override
    public final void accept(Long value) {
    }
}

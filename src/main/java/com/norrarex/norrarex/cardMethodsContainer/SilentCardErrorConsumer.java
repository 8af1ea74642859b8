/*
 * Error consumer that ignores every Throwable, so a failed card fetch in onCardSelected leaves the
 * view unchanged.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import io.reactivex.functions.Consumer;

final class SilentCardErrorConsumer<T> implements Consumer<Throwable> {
    public static final SilentCardErrorConsumer INSTANCE = new SilentCardErrorConsumer();

    @Override
    public final void accept(Throwable th) {
    }
}

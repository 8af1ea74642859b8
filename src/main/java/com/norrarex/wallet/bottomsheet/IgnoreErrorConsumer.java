/*
 * Swallows every Throwable it receives, so a subscriber given it as its error handler drops
 * failures silently.
 */
package com.norrarex.wallet.bottomsheet;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {

    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Throwable it) {
    }

}

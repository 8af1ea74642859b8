/*
 * Consumer for Throwables with an empty accept body, so any error handed to it is silently
 * dropped.
 */
package com.norrarex.lib.cache;

import io.reactivex.functions.Consumer;

final class BalanceErrorSink<T> implements Consumer<Throwable> {
    public static final BalanceErrorSink INSTANCE = new BalanceErrorSink();

    BalanceErrorSink() {
    }

    @Override
    public final void accept(Throwable exception) {
    }
}

/*
 * Throwable consumer with an empty body; any error given to it is ignored.
 */
package com.norrarex.lib.cache;

import io.reactivex.functions.Consumer;

final class DiscountErrorSink<T> implements Consumer<Throwable> {
    public static final DiscountErrorSink INSTANCE = new DiscountErrorSink();

    @Override
    public final void accept(Throwable exception) {
    }
}

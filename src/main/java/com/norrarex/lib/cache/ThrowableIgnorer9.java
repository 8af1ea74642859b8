/*
 * Silently ignores each throwable, so a subscription using it as its error handler fails with no
 * log entry.
 */
package com.norrarex.lib.cache;

import io.reactivex.functions.Consumer;

final class ThrowableIgnorer9<T> implements Consumer<Throwable> {
    public static final ThrowableIgnorer9 INSTANCE = new ThrowableIgnorer9();

    ThrowableIgnorer9() {
    }

    @Override
    public final void accept(Throwable throwable) {
    }
}

/*
 * Ignores each throwable entirely; used as onError, it ends a failed stream quietly with nothing
 * logged.
 */
package com.norrarex.lib.cache;

import io.reactivex.functions.Consumer;

final class ThrowableIgnorer4<T> implements Consumer<Throwable> {
    public static final ThrowableIgnorer4 INSTANCE = new ThrowableIgnorer4();

    ThrowableIgnorer4() {
    }

    @Override
    public final void accept(Throwable throwable) {
    }
}

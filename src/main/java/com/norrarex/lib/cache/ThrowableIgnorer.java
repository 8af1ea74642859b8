/*
 * Error consumer that drops each throwable without logging it; as an onError callback it prevents
 * RxJava's OnErrorNotImplementedException.
 */
package com.norrarex.lib.cache;

import io.reactivex.functions.Consumer;

final class ThrowableIgnorer<T> implements Consumer<Throwable> {
    public static final ThrowableIgnorer INSTANCE = new ThrowableIgnorer();

    ThrowableIgnorer() {
    }

    @Override
    public final void accept(Throwable throwable) {
    }
}

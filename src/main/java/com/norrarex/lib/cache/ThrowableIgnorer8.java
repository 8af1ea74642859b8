/*
 * Accepts and drops throwables without logging them; as onError it stops RxJava escalating
 * unhandled errors to OnErrorNotImplementedException.
 */
package com.norrarex.lib.cache;

import io.reactivex.functions.Consumer;

final class ThrowableIgnorer8<T> implements Consumer<Throwable> {
    public static final ThrowableIgnorer8 INSTANCE = new ThrowableIgnorer8();

    ThrowableIgnorer8() {
    }

    @Override
    public final void accept(Throwable throwable) {
    }
}

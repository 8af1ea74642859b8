/*
 * Error sink with no state that ignores every throwable, leaving a failed subscription to end
 * without any report.
 */
package com.norrarex.lib.cache;

import io.reactivex.functions.Consumer;

final class ThrowableIgnorer7<T> implements Consumer<Throwable> {
    public static final ThrowableIgnorer7 INSTANCE = new ThrowableIgnorer7();

    ThrowableIgnorer7() {
    }

    @Override
    public final void accept(Throwable throwable) {
    }
}

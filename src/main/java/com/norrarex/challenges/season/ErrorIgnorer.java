/*
 * Shared Throwable consumer with an empty body, so errors passed to it are dropped.
 */
package com.norrarex.challenges.season;

import io.reactivex.functions.Consumer;

final class ErrorIgnorer<T> implements Consumer<Throwable> {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    @Override
    public final void accept(Throwable error) {
    }
}

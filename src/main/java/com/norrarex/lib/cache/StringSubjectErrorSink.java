/*
 * Error consumer with an empty body; any Throwable passed to it is dropped without logging or
 * rethrowing.
 */
package com.norrarex.lib.cache;

import io.reactivex.functions.Consumer;

final class StringSubjectErrorSink<T> implements Consumer<Throwable> {
    public static final StringSubjectErrorSink INSTANCE = new StringSubjectErrorSink();

    StringSubjectErrorSink() {
    }

    @Override
    public final void accept(Throwable exception) {
    }
}

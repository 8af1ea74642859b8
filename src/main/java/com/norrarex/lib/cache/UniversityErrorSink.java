/*
 * Throwable consumer whose accept body is empty, so errors passed to it are silently dropped.
 */
package com.norrarex.lib.cache;

import io.reactivex.functions.Consumer;

final class UniversityErrorSink<T> implements Consumer<Throwable> {
    public static final UniversityErrorSink INSTANCE = new UniversityErrorSink();

    UniversityErrorSink() {
    }

    @Override
    public final void accept(Throwable exception) {
    }
}

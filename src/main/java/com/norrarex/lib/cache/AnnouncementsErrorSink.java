/*
 * Error consumer whose accept body is empty, so every Throwable passed to it is discarded without
 * logging.
 */
package com.norrarex.lib.cache;

import io.reactivex.functions.Consumer;

final class AnnouncementsErrorSink<T> implements Consumer<Throwable> {
    public static final AnnouncementsErrorSink INSTANCE = new AnnouncementsErrorSink();

    AnnouncementsErrorSink() {
    }

    @Override
    public final void accept(Throwable exception) {
    }
}

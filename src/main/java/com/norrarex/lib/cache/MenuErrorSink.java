/*
 * Consumer whose accept does nothing, so any error passed in is dropped.
 */
package com.norrarex.lib.cache;

import io.reactivex.functions.Consumer;

final class MenuErrorSink<T> implements Consumer<Throwable> {
    public static final MenuErrorSink INSTANCE = new MenuErrorSink();

    @Override
    public final void accept(Throwable exception) {
    }
}

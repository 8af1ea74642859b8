/*
 * Error consumer that does nothing in accept, so errors routed here vanish without a log.
 */
package com.norrarex.lib.cache;

import io.reactivex.functions.Consumer;

final class CategoriesErrorSink<T> implements Consumer<Throwable> {
    public static final CategoriesErrorSink INSTANCE = new CategoriesErrorSink();

    CategoriesErrorSink() {
    }

    @Override
    public final void accept(Throwable exception) {
    }
}

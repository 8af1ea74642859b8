package com.norrarex.norrarex.places;

import io.reactivex.functions.Consumer;

// Errors from refreshing the retailer spaces are ignored
final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {

    /**
     * Shared instance whose accept does nothing, so refresh failures never reach the view.
     */
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Throwable it) {
    }
}

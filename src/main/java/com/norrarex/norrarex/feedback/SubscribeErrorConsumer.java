/*
 * Supplies one shared error consumer that discards every Throwable; loadFeedback uses it, so a
 * failed load changes nothing on screen.
 */
package com.norrarex.norrarex.feedback;

import io.reactivex.functions.Consumer;

final class SubscribeErrorConsumer<T> implements Consumer<Throwable> {
    public static final SubscribeErrorConsumer INSTANCE = new SubscribeErrorConsumer();

    @Override
    public final void accept(Throwable error) {
    }
}

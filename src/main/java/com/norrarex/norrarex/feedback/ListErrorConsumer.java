/*
 * Supplies one shared error consumer that discards every Throwable; showFeedbackById passes it as
 * its error handler.
 */
package com.norrarex.norrarex.feedback;

import io.reactivex.functions.Consumer;

final class ListErrorConsumer<T> implements Consumer<Throwable> {
    public static final ListErrorConsumer INSTANCE = new ListErrorConsumer();

    @Override
    public final void accept(Throwable error) {
    }
}

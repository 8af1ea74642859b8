/*
 * Supplies one shared error consumer that discards every Throwable; requestFeedbackDialog uses it
 * for a failed delete.
 */
package com.norrarex.norrarex.feedback;

import io.reactivex.functions.Consumer;

final class PromptErrorConsumer<T> implements Consumer<Throwable> {
    public static final PromptErrorConsumer INSTANCE = new PromptErrorConsumer();

    @Override
    public final void accept(Throwable error) {
    }
}

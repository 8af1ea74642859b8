/*
 * Error handler that swallows every throwable, for requests whose failure needs no reaction.
 */
package com.norrarex.signuplogin.presentation.signup;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Throwable it) {
    }
}

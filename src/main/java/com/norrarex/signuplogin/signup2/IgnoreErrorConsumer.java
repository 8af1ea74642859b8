/*
 * Error consumer that discards every throwable, so a subscription can ignore failures silently.
 */
package com.norrarex.signuplogin.signup2;

import io.reactivex.functions.Consumer;

final class IgnoreErrorConsumer<T> implements Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

    @Override
    public final void accept(Throwable it) {
    }
}

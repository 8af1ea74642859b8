/*
 * Error consumer that ignores every Throwable, so a failed refreshCards subscription changes
 * nothing on screen.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import io.reactivex.functions.Consumer;

final class SilentErrorConsumer<T> implements Consumer<Throwable> {
    public static final SilentErrorConsumer INSTANCE = new SilentErrorConsumer();

    @Override
    public final void accept(Throwable th) {
    }
}

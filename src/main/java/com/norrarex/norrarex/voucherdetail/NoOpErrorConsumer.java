/*
 * Provides one shared consumer that swallows every Throwable; it serves as the countdown
 * subscription's error handler.
 */
package com.norrarex.norrarex.voucherdetail;

import io.reactivex.functions.Consumer;

// Ignores errors from the countdown stream
final class NoOpErrorConsumer<T> implements Consumer<Throwable> {
   public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer<>();

   @Override
   public final void accept(Throwable it) {
   }
}

/*
 * Error consumer that ignores every Throwable; its shared INSTANCE lets the location subscriptions
 * drop errors.
 */
package com.norrarex.norrarex.verification.phone;

import io.reactivex.functions.Consumer;

final class NoOpErrorConsumer<T> implements Consumer<Throwable> {
   public static final NoOpErrorConsumer INSTANCE = new NoOpErrorConsumer();

   @Override
   public final void accept(Throwable e) {
   }
}

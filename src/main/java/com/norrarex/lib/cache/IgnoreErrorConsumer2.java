/*
 * Swallows every error handed to it; nothing is logged and nothing propagates further.
 */
package com.norrarex.lib.cache;

final class IgnoreErrorConsumer2<T> implements io.reactivex.functions.Consumer<Throwable> {
   public static final IgnoreErrorConsumer2 INSTANCE = new IgnoreErrorConsumer2();

   @Override
   public final void accept(Throwable e) {
   }
}

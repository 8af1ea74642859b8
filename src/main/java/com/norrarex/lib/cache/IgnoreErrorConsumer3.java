/*
 * Discards each Throwable passed in, so the error goes no further than here.
 */
package com.norrarex.lib.cache;

final class IgnoreErrorConsumer3<T> implements io.reactivex.functions.Consumer<Throwable> {
   public static final IgnoreErrorConsumer3 INSTANCE = new IgnoreErrorConsumer3();

   @Override
   public final void accept(Throwable e) {
   }
}

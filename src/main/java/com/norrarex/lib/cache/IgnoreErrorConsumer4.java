/*
 * Error handler with an empty body: every Throwable it gets is silently ignored.
 */
package com.norrarex.lib.cache;

final class IgnoreErrorConsumer4<T> implements io.reactivex.functions.Consumer<Throwable> {
   public static final IgnoreErrorConsumer4 INSTANCE = new IgnoreErrorConsumer4();

   @Override
   public final void accept(Throwable e) {
   }
}

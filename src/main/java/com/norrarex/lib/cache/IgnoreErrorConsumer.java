/*
 * Error callback that drops each Throwable it receives, with no logging or rethrow.
 */
package com.norrarex.lib.cache;

final class IgnoreErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
   public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer();

   @Override
   public final void accept(Throwable e) {
   }
}

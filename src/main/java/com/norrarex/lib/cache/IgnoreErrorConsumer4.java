package com.norrarex.lib.cache;

/**
 * Discards every Throwable without logging, so any failure passed here leaves no trace.
 */
final class IgnoreErrorConsumer4<T> implements h.b.b0.f_2<Throwable> {
   public static final IgnoreErrorConsumer4 INSTANCE = new IgnoreErrorConsumer4();

   @Override
   public final void accept(Throwable e) {
   }
}

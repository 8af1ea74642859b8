package com.norrarex.lib;

import h.b.b0.f_2;

/**
 * Swallows any error from the database close. Nothing is logged or rethrown.
 */
final class ErrorIgnoringConsumer implements f_2<Throwable> {
   public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

   @Override
   public final void accept(Throwable error) {
   }
}

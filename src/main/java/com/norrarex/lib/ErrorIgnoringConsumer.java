/*
 * Error callback that discards every Throwable, keeping failures away from RxJava's
 * unhandled-error handling.
 */
package com.norrarex.lib;

import io.reactivex.functions.Consumer;

final class ErrorIgnoringConsumer implements Consumer<Throwable> {
   public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

   @Override
   public final void accept(Throwable error) {
   }
}

/*
 * Error callback for device-token registration that discards the Throwable, so registration
 * failures go unreported.
 */
package com.norrarex.lib;

import io.reactivex.functions.Consumer;

final class TokenErrorConsumer implements Consumer<Throwable> {
   public static final TokenErrorConsumer INSTANCE = new TokenErrorConsumer();

   @Override
   public final void accept(Throwable error) {
   }
}

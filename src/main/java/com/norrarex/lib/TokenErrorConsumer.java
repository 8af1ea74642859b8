package com.norrarex.lib;

import h.b.b0.f_2;

/**
 * Drops token registration errors. The token is not registered again here.
 */
final class TokenErrorConsumer implements f_2<Throwable> {
   public static final TokenErrorConsumer INSTANCE = new TokenErrorConsumer();

   @Override
   public final void accept(Throwable error) {
   }
}

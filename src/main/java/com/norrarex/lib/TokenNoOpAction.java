package com.norrarex.lib;

/**
 * Completion of token registration needs no follow-up.
 */
final class TokenNoOpAction implements h.b.b0.a {
   public static final TokenNoOpAction INSTANCE = new TokenNoOpAction();

   @Override
   public final void run() {
   }
}

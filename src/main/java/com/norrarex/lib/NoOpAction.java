package com.norrarex.lib;

/**
 * Empty completion callback for the database close, which needs no follow-up.
 */
final class NoOpAction implements h.b.b0.a {
   public static final NoOpAction INSTANCE = new NoOpAction();

   @Override
   public final void run() {
   }
}

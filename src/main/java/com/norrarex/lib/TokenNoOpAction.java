/*
 * Completion callback for device-token registration that does nothing.
 */
package com.norrarex.lib;

final class TokenNoOpAction implements io.reactivex.functions.Action {
   public static final TokenNoOpAction INSTANCE = new TokenNoOpAction();

   @Override
   public final void run() {
   }
}

/*
 * Rx action that does nothing, used as a completion callback.
 */
package com.norrarex.lib;

final class NoOpAction implements io.reactivex.functions.Action {
   public static final NoOpAction INSTANCE = new NoOpAction();

   @Override
   public final void run() {
   }
}

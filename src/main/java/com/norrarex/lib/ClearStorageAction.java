package com.norrarex.lib;

/**
 * Clears secure preferences after the session refresh completes.
 */
final class ClearStorageAction implements h.b.b0.a {
   public static final ClearStorageAction INSTANCE = new ClearStorageAction();

   @Override
   public final void run() {
      YoyoSdk.clearStorageFor(YoyoSdk.INSTANCE);
   }
}

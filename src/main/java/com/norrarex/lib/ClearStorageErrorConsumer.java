package com.norrarex.lib;

import h.b.b0.f_2;

/**
 * Also clears secure preferences when the refresh fails, so both outcomes wipe storage.
 */
final class ClearStorageErrorConsumer implements f_2<Throwable> {
   public static final ClearStorageErrorConsumer INSTANCE = new ClearStorageErrorConsumer();

   @Override
   public final void accept(Throwable error) {
      YoyoSdk.clearStorageFor(YoyoSdk.INSTANCE);
   }
}

/*
 * Rx error callback that ignores the error itself and still wipes the SDK's secure preferences,
 * exactly as the success path does.
 */
package com.norrarex.lib;

import io.reactivex.functions.Consumer;

final class ClearStorageErrorConsumer implements Consumer<Throwable> {
   public static final ClearStorageErrorConsumer INSTANCE = new ClearStorageErrorConsumer();

   @Override
   public final void accept(Throwable error) {
      YoyoSdk.clearStorageFor(YoyoSdk.INSTANCE);
   }
}

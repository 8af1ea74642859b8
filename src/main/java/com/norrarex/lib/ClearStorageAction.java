/*
 * Rx completion callback that wipes the SDK's secure preferences through YoyoSdk.clearStorageFor.
 */
package com.norrarex.lib;

final class ClearStorageAction implements io.reactivex.functions.Action {
   public static final ClearStorageAction INSTANCE = new ClearStorageAction();

   @Override
   public final void run() {
      YoyoSdk.clearStorageFor(YoyoSdk.INSTANCE);
   }
}

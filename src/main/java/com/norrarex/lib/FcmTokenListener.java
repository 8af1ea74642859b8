/*
 * Completion listener for the Firebase instance-id lookup. On success it hands the token to
 * FcmTokenManager for registration on an IO thread, with callbacks that discard the returned user,
 * any error and completion. Failed tasks are ignored.
 */
package com.norrarex.lib;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import com.norrarex.lib.c.push.FcmTokenManager;

final class FcmTokenListener implements OnCompleteListener<InstanceIdResult> {
   public static final FcmTokenListener INSTANCE = new FcmTokenListener();

   @Override
   public final void onComplete(Task<InstanceIdResult> task) {
      if(task.isSuccessful()) {
         FcmTokenManager tokenManager = FcmTokenManager.INSTANCE;
         InstanceIdResult result = task.getResult();
         String token = result.getToken();
         tokenManager.registerDeviceToken(token, "FirebaseMessagingService").subscribeOn(io.reactivex.schedulers.Schedulers.io()).subscribe(LoggedUserConsumer.INSTANCE, TokenErrorConsumer.INSTANCE, TokenNoOpAction.INSTANCE);
      }

   }
}

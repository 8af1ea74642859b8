/*
 * Error side effect in the login chain. It prints the stack trace, and when YoyoErrorChecks
 * reports a blocked user it calls onNoUpdateAvailable on the SDK's app config listener, if one is
 * set.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.appupdate.AppUpdateListener;
import com.norrarex.lib.YoyoSdk;

import io.reactivex.functions.Consumer;

final class RegistrationErrorHandler<T> implements Consumer<Throwable> {
  public static final RegistrationErrorHandler instance = new RegistrationErrorHandler<>();

  @Override
  public final void accept(Throwable it) {
    it.printStackTrace();
    if (YoyoErrorChecks.isUserBlocked(it)) {
      AppUpdateListener appConfig = YoyoSdk.getAppConfig();
      if (appConfig != null) {
        appConfig.onNoUpdateAvailable();
      }
    }

  }
}

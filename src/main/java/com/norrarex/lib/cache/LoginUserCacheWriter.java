/*
 * Writes each session's user into SecurePreferences as a side effect. A new SecurePreferences is
 * built on the SDK's app context for every session received.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.storage.SecurePreferences;
import com.norrarex.lib.io.model.yoyo.data.DataCreateSession;
import com.norrarex.lib.YoyoSdk;

import io.reactivex.functions.Consumer;

final class LoginUserCacheWriter<T> implements Consumer<DataCreateSession> {
  public static final LoginUserCacheWriter instance = new LoginUserCacheWriter<>();

  @Override
  public final void accept(DataCreateSession it) {
    // Persist the user as soon as the session arrives.
    new SecurePreferences(YoyoSdk.getAppContext()).setUser(it.getUser());

  }
}

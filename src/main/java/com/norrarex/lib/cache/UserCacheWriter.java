/*
 * Writes the login response's user into SecurePreferences as a side effect. A new
 * SecurePreferences is built on the SDK's app context for every session.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.storage.SecurePreferences;
import com.norrarex.lib.io.model.yoyo.data.DataCreateSession;
import com.norrarex.lib.YoyoSdk;

import io.reactivex.functions.Consumer;

final class UserCacheWriter<T> implements Consumer<DataCreateSession> {
  public static final UserCacheWriter instance = new UserCacheWriter<>();

  @Override
  public final void accept(DataCreateSession it) {
    // Persist the user as soon as the session arrives.
    new SecurePreferences(YoyoSdk.getAppContext()).setUser(it.getUser());

  }
}

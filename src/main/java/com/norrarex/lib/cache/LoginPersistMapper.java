/*
 * Hands the session data to SessionRepository.createSession as a flatMap step, so the
 * login-with-account chain continues with whatever that storage stream emits.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.lib.io.model.yoyo.data.DataCreateSession;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class LoginPersistMapper<T, R> implements Function<DataCreateSession, ObservableSource<? extends DataCreateSession>> {
  public static final LoginPersistMapper instance = new LoginPersistMapper<>();

  @Override
  public final ObservableSource<? extends DataCreateSession> apply(DataCreateSession it) {
    return SessionRepository.INSTANCE.createSession(it);
  }
}

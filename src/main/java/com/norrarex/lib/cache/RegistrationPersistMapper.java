/*
 * Hands the session data to SessionRepository.createSession as a flatMap step in login, so the
 * chain continues with whatever that storage stream emits.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.lib.io.model.yoyo.data.DataCreateSession;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class RegistrationPersistMapper<T, R> implements Function<DataCreateSession, ObservableSource<? extends DataCreateSession>> {
  public static final RegistrationPersistMapper instance = new RegistrationPersistMapper<>();

  @Override
  public final ObservableSource<? extends DataCreateSession> apply(DataCreateSession it) {
    return SessionRepository.INSTANCE.createSession(it);
  }
}

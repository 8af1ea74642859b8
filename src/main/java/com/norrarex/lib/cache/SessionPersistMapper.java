/*
 * Hands the refreshed session data to SessionRepository.createSession as a flatMap step, so
 * fetchSession continues with whatever that storage stream emits.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.locale.SessionRepository;
import com.norrarex.lib.io.model.yoyo.data.DataCreateSession;

import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

final class SessionPersistMapper<T, R> implements Function<DataCreateSession, ObservableSource<? extends DataCreateSession>> {
  public static final SessionPersistMapper instance = new SessionPersistMapper<>();

  @Override
  public final ObservableSource<? extends DataCreateSession> apply(DataCreateSession it) {
    return SessionRepository.INSTANCE.createSession(it);
  }
}

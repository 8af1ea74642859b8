/*
 * Pushes the refreshed session's user onto AppDataCache's user subject, so its subscribers see the
 * latest user after a session refresh.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.data.DataCreateSession;

import io.reactivex.functions.Consumer;

final class SessionUserPublisher<T> implements Consumer<DataCreateSession> {
  public static final SessionUserPublisher instance = new SessionUserPublisher<>();

  @Override
  public final void accept(DataCreateSession it) {
    AppDataCache.INSTANCE.getUserSubject().onNext(it.getUser());
  }
}

/*
 * Pushes each session's user onto AppDataCache's user subject, so its subscribers receive the
 * newly signed-in user.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.data.DataCreateSession;

import io.reactivex.functions.Consumer;

final class LoginUserPublisher<T> implements Consumer<DataCreateSession> {
  public static final LoginUserPublisher instance = new LoginUserPublisher<>();

  @Override
  public final void accept(DataCreateSession it) {
    AppDataCache.INSTANCE.getUserSubject().onNext(it.getUser());
  }
}

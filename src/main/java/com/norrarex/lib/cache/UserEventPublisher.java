/*
 * Pushes the user from a login response onto AppDataCache's user subject, so its subscribers
 * receive the signed-in user.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.data.DataCreateSession;

import io.reactivex.functions.Consumer;

final class UserEventPublisher<T> implements Consumer<DataCreateSession> {
  public static final UserEventPublisher instance = new UserEventPublisher<>();

  @Override
  public final void accept(DataCreateSession it) {
    AppDataCache.INSTANCE.getUserSubject().onNext(it.getUser());
  }
}

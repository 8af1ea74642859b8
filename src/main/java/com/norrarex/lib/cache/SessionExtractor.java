/*
 * Picks the Session object out of the stored session data, which makes it the final value that
 * fetchSession emits.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Session;
import com.norrarex.lib.io.model.yoyo.data.DataCreateSession;

import io.reactivex.functions.Function;

final class SessionExtractor<T, R> implements Function<DataCreateSession, Session> {
  public static final SessionExtractor instance = new SessionExtractor<>();

  @Override
  public final Session apply(DataCreateSession it) {
    return it.getSession();
  }
}

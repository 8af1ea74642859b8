/*
 * Unwraps the data part of a session response and drops the date meta, so the remaining
 * loginWithAccount steps work directly on the DataCreateSession.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.data.DataCreateSession;
import com.norrarex.lib.io.model.yoyo.meta.MetaDate;
import com.norrarex.lib.io.model.yoyo.response.ResponseWithMeta;

import io.reactivex.functions.Function;

final class RegisterDataExtractor<T, R> implements Function<ResponseWithMeta<DataCreateSession, MetaDate>, DataCreateSession> {
  public static final RegisterDataExtractor instance = new RegisterDataExtractor<>();

  @Override
  public final DataCreateSession apply(ResponseWithMeta<DataCreateSession, MetaDate> it) {
    return it.getData();
  }
}

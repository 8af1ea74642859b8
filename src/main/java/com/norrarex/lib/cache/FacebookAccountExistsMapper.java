/*
 * Reduces a Facebook account check response to its account-exists flag, read from the response's
 * data part while the date meta is ignored. The data part must be present, or getData()
 * dereferences null.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.data.DataFacebookAccountExists;
import com.norrarex.lib.io.model.yoyo.meta.MetaDate;
import com.norrarex.lib.io.model.yoyo.response.ResponseWithMeta;

import io.reactivex.functions.Function;

final class FacebookAccountExistsMapper<T, R> implements Function<ResponseWithMeta<DataFacebookAccountExists, MetaDate>, Boolean> {
  public static final FacebookAccountExistsMapper instance = new FacebookAccountExistsMapper<>();

  @Override
  public final Boolean apply(ResponseWithMeta<DataFacebookAccountExists, MetaDate> it) {
    return it.getData().getAccountExists();
  }
}

/*
 * Pushes a session's balances onto the balances subject in AppDataCache, but only when they are
 * non-null, so subscribers never see a null balances value.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.data.DataCreateSession;

import io.reactivex.functions.Consumer;

final class LoginBalancesPublisher<T> implements Consumer<DataCreateSession> {
  public static final LoginBalancesPublisher instance = new LoginBalancesPublisher<>();

  @Override
  public final void accept(DataCreateSession it) {
    if (it.getBalances() != null) {
      AppDataCache.INSTANCE.getBalances().onNext(it.getBalances());
    }

  }
}

/*
 * Pushes a refreshed session's balances onto the balances subject in AppDataCache. Null balances
 * are skipped, so subscribers never receive a null.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.data.DataCreateSession;

import io.reactivex.functions.Consumer;

final class SessionBalancesPublisher<T> implements Consumer<DataCreateSession> {
  public static final SessionBalancesPublisher instance = new SessionBalancesPublisher<>();

  @Override
  public final void accept(DataCreateSession it) {
    if (it.getBalances() != null) {
      AppDataCache.INSTANCE.getBalances().onNext(it.getBalances());
    }

  }
}

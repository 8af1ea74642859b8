/*
 * Forwards a session's balances to the balances subject in AppDataCache. Sessions whose balances
 * are null are skipped, so subscribers never receive a null value.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.data.DataCreateSession;

import io.reactivex.functions.Consumer;

final class BalancesPublisher<T> implements Consumer<DataCreateSession> {
  public static final BalancesPublisher instance = new BalancesPublisher<>();

  @Override
  public final void accept(DataCreateSession it) {
    if (it.getBalances() != null) {
      AppDataCache.INSTANCE.getBalances().onNext(it.getBalances());
    }

  }
}

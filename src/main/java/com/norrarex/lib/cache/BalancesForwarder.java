/*
 * Hands every balance list it receives straight to the shared AppDataCache balances subject,
 * without copying or filtering it.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Balance;

import java.util.List;

import io.reactivex.functions.Consumer;

final class BalancesForwarder<T> implements Consumer<List<Balance>> {
    public static final BalancesForwarder INSTANCE = new BalancesForwarder();

    BalancesForwarder() {
    }

    @Override
    public final void accept(List<Balance> it) {
        AppDataCache.instance.getBalances().onNext(it);
    }
}

/*
 * Zero-argument factory for a stream of one chosen Balance: each list emitted by AppDataCache's
 * balances stream is mapped through PrimaryBalanceSelector.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Balance;

import io.reactivex.Observable;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class BalanceObservableFactory extends Lambda<Observable<Balance>> implements Function0<Observable<Balance>> {
    public static final BalanceObservableFactory INSTANCE = new BalanceObservableFactory();

    BalanceObservableFactory() {
        super(0);
    }

    @Override
    public final Observable<Balance> invoke() {
        // Builds a fresh mapped observable on every call.
        return AppDataCache.instance.getBalances().map(PrimaryBalanceSelector.INSTANCE);
    }
}

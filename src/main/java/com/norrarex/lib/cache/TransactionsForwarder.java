/*
 * Forwards each transaction list, unchanged and unfiltered, into the shared AppDataCache
 * transactions subject through onNext.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Transaction;

import java.util.List;

import io.reactivex.functions.Consumer;

final class TransactionsForwarder<T> implements Consumer<List<Transaction>> {
    public static final TransactionsForwarder INSTANCE = new TransactionsForwarder();

    TransactionsForwarder() {
    }

    @Override
    public final void accept(List<Transaction> it) {
        AppDataCache.instance.getTransactions().onNext(it);
    }
}

/*
 * Side-effect consumer that pushes each fetched balance list into the shared AppDataCache balances
 * subject. getBalances calls it before writing the list to the database.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Balance;

import java.util.List;

import io.reactivex.functions.Consumer;

final class PublishBalances<T> implements Consumer<List<Balance>> {
    public static final PublishBalances INSTANCE = new PublishBalances();

    @Override
    public final void accept(List<Balance> list) {
        AppDataCache.instance.getBalances().onNext(list);
    }
}

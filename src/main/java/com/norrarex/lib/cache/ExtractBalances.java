/*
 * Mapping step that unwraps a balances response to its list. If data is null, the call throws, and
 * the RxJava map using it turns that into an error signal.
 */
package com.norrarex.lib.cache;

import com.norrarex.lib.io.model.yoyo.Balance;
import com.norrarex.lib.io.model.yoyo.data.DataBalances;
import com.norrarex.lib.io.model.yoyo.response.Response;

import java.util.List;

import io.reactivex.functions.Function;

final class ExtractBalances<T, R> implements Function<Response<DataBalances>, List<? extends Balance>> {
    public static final ExtractBalances INSTANCE = new ExtractBalances();

    @Override
    public final List<Balance> apply(Response<DataBalances> it) {
        return it.getData().getBalances();
    }
}

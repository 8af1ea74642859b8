/*
 * Raw BiFunction that casts its first argument to User and its second to PaymentSource and returns
 * them as a Pair for refreshCards' zip.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.functions.BiFunction;

import kotlin.TuplesKt;

public final class CombineUserAndSourceFunction<T1, T2, R> implements BiFunction {
    @Override
    public final Object apply(Object t, Object u) {
        PaymentSource source = (PaymentSource) u;
        return TuplesKt.to((User) t, source);
    }
}

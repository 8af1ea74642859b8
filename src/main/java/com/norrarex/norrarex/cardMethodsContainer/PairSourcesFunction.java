/*
 * Pairs two payment sources in argument order. linkGooglePay depends on this order: first is the
 * source before adding Google Pay, second is the one after. A single stateless INSTANCE is shared.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import com.norrarex.lib.io.model.yoyo.PaymentSource;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;
import kotlin.TuplesKt;

final class PairSourcesFunction<T1, T2, R>
        implements BiFunction<PaymentSource, PaymentSource, Pair<? extends PaymentSource, ? extends PaymentSource>> {
    public static final PairSourcesFunction INSTANCE = new PairSourcesFunction();

    @Override
    public final Pair<PaymentSource, PaymentSource> apply(PaymentSource t, PaymentSource u) {
        return TuplesKt.to(t, u);
    }
}

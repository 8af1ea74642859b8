/*
 * Replaces each emitted card list with a new stream from the cached payment source, mapped to its
 * filtered cards. The incoming list is read only by the null check. It is used as a single shared
 * instance.
 */
package com.norrarex.norrarex.paymentcards2;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.io.model.yoyo.PaymentCard;

import io.reactivex.functions.Function;
import io.reactivex.ObservableSource;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class CardsRefreshMapper<T, R> implements Function<List<PaymentCard>, ObservableSource<? extends List<PaymentCard>>> {
    public static final CardsRefreshMapper instance = new CardsRefreshMapper();

    CardsRefreshMapper() {
    }

    @Override
    public final ObservableSource<? extends List<PaymentCard>> apply(List<PaymentCard> it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // The cache source is fetched at each apply, so each incoming list starts a fresh stream
        // of filtered cards.
        return AppDataCache.instance.getPaymentSource().map(RefreshedCardsMapper.instance);
    }
}

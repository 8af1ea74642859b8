package com.norrarex.norrarex.paymentcards2;

import com.norrarex.lib.cache.AppDataCache;
import com.norrarex.lib.io.model.yoyo.PaymentCard;

import h.b.b0.n;
import h.b.q;

import java.util.List;

import kotlin.a0.d.k_2;

/**
 * Replaces each fetched card list with the cached payment source stream, mapped to filtered cards.
 */
final class CardsRefreshMapper<T, R> implements n<List<PaymentCard>, q<? extends List<PaymentCard>>> {
    public static final CardsRefreshMapper instance = new CardsRefreshMapper();

    CardsRefreshMapper() {
    }

    @Override
    public final q<? extends List<PaymentCard>> apply(List<PaymentCard> it) {
        k_2.f(it, "it");
        // The incoming list is not read here; only its arrival matters.
        return AppDataCache.instance.getPaymentSource().map(RefreshedCardsMapper.instance);
    }
}

/*
 * Does the same mapping as PaymentSourceCardsMapper, as a separate shared instance.
 * CardsRefreshMapper applies it to the cached payment source after a card fetch.
 */
package com.norrarex.norrarex.paymentcards2;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.norrarex.utils.context.PaymentCardKt;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class RefreshedCardsMapper<T, R> implements Function<PaymentSource, List<? extends PaymentCard>> {
    public static final RefreshedCardsMapper instance = new RefreshedCardsMapper();

    RefreshedCardsMapper() {
    }

    @Override
    public final List<PaymentCard> apply(PaymentSource it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // Filtering is done by PaymentCardKt.filterPaymentCards over the source's full card list.
        return PaymentCardKt.filterPaymentCards(it.getCards());
    }
}

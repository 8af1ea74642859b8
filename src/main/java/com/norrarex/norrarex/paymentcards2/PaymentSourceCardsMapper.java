/*
 * Maps a payment source to its cards after filtering through PaymentCardKt.filterPaymentCards. It
 * is a single shared instance that getFilteredCards applies to the cached payment-source stream.
 */
package com.norrarex.norrarex.paymentcards2;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.norrarex.utils.context.PaymentCardKt;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class PaymentSourceCardsMapper<T, R> implements Function<PaymentSource, List<? extends PaymentCard>> {
    public static final PaymentSourceCardsMapper filter = new PaymentSourceCardsMapper();

    PaymentSourceCardsMapper() {
    }

    @Override
    public final List<PaymentCard> apply(PaymentSource it) {
        Intrinsics.checkNotNullParameter(it, "it");
        // A null source fails the Kotlin check before its cards are read.
        return PaymentCardKt.filterPaymentCards(it.getCards());
    }
}

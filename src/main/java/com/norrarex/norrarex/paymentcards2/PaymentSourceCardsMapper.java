package com.norrarex.norrarex.paymentcards2;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.norrarex.utils.PaymentCardKt;

import h.b.b0.n;

import java.util.List;

import kotlin.a0.d.k_2;

/**
 * A shared, stateless mapper that turns a payment source into its filtered card list.
 */
final class PaymentSourceCardsMapper<T, R> implements n<PaymentSource, List<? extends PaymentCard>> {
    public static final PaymentSourceCardsMapper filter = new PaymentSourceCardsMapper();

    PaymentSourceCardsMapper() {
    }

    @Override
    public final List<PaymentCard> apply(PaymentSource it) {
        k_2.f(it, "it");
        // Filtering goes through filterPaymentCards, so this mapper and RefreshedCardsMapper give
        // the same result.
        return PaymentCardKt.filterPaymentCards(it.getCards());
    }
}

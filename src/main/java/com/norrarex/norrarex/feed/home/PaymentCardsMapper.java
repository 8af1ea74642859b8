/*
 * RxJava mapping function that turns a PaymentSource into its filtered card list via
 * PaymentCardKt.filterPaymentCards. The class has no fields, so UserDataRepository's card stream
 * shares the single static instance.
 */
package com.norrarex.norrarex.feed.home;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.norrarex.utils.context.PaymentCardKt;

import io.reactivex.functions.Function;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class PaymentCardsMapper<T, R> implements Function<PaymentSource, List<? extends PaymentCard>> {
    public static final PaymentCardsMapper mapper = new PaymentCardsMapper();

    @Override
    public final List<PaymentCard> apply(PaymentSource paymentSource) {
        // Rejects a null source before its cards are read.
        Intrinsics.checkNotNullParameter(paymentSource, "it");
        return PaymentCardKt.filterPaymentCards(paymentSource.getCards());
    }

    PaymentCardsMapper() {
    }
}

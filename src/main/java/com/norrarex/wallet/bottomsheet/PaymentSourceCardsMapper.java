/*
 * Maps a payment source to its cards after passing them through filterPaymentCards, for use as an
 * Rx map step. A null source fails the Kotlin null check with an exception instead of producing an
 * empty list.
 */
package com.norrarex.wallet.bottomsheet;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.norrarex.utils.context.PaymentCardKt;

import java.util.List;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class PaymentSourceCardsMapper<T, R> implements Function<PaymentSource, List<? extends PaymentCard>> {

    public static final PaymentSourceCardsMapper INSTANCE = new PaymentSourceCardsMapper();

    @Override
    public final List<PaymentCard> apply(PaymentSource it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return PaymentCardKt.filterPaymentCards(it.getCards());
    }

}

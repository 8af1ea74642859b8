/*
 * Stateless Rx mapper from a payment source to its cards after filterPaymentCards; one shared
 * instance serves every stream because it holds no state.
 */
package com.norrarex.wallet.walletYoyo;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.norrarex.utils.context.PaymentCardKt;

import java.util.List;

import io.reactivex.functions.Function;

final class CardsMapper<T, R> implements Function<PaymentSource, List<? extends PaymentCard>> {
    public static final CardsMapper instance = new CardsMapper<>();

    @Override
    public final List<PaymentCard> apply(PaymentSource paymentSource) {
        return PaymentCardKt.filterPaymentCards(paymentSource.getCards());
    }
}

/*
 * Contract for reading the user and payment-source streams and for fetching, removing by id,
 * renaming and filtering payment cards, each returned as an RxJava Observable.
 */
package com.norrarex.norrarex.paymentcards2;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.User;

import io.reactivex.Observable;

import java.util.List;

public interface PaymentCardsSource {
    Observable<User> getUser();

    /**
     * The shown implementation forwards this id to the service's delete call.
     */
    Observable<List<PaymentCard>> getPaymentCard(String paymentCardId);

    Observable<List<PaymentCard>> updateNickname(String cardId, String nickname);

    Observable<PaymentSource> getPaymentSource();

    Observable<List<PaymentCard>> getFilteredCards();

    Observable<List<PaymentCard>> getCards();
}

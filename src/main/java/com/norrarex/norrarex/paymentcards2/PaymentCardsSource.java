package com.norrarex.norrarex.paymentcards2;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.PaymentSource;
import com.norrarex.lib.io.model.yoyo.User;

import h.b.l_2;

import java.util.List;

/**
 * Card data for a user: single card lookups, nickname updates, and filtered or full card lists.
 */
public interface PaymentCardsSource {
    l_2<User> getUser();

    l_2<List<PaymentCard>> getPaymentCard(String paymentCardId);

    l_2<List<PaymentCard>> updateNickname(String cardId, String nickname);

    l_2<PaymentSource> getPaymentSource();

    l_2<List<PaymentCard>> getFilteredCards();

    l_2<List<PaymentCard>> getCards();
}

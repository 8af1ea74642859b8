/*
 * Display contract with three outcomes: a card error, an empty state, or a given payment card.
 */
package com.norrarex.norrarex.fragments;

import com.norrarex.lib.io.model.yoyo.PaymentCard;

public interface PaymentCardView {
    void showCardError();

    void showEmptyState();

    void showPaymentCard(PaymentCard paymentCard);
}

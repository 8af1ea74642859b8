/*
 * Two screen states a card load can end in.
 */
package com.norrarex.norrarex.cards;

public interface PaymentCardsView {

    void showEmptyState();

    void showCards();
}

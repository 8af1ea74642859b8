/*
 * Presenter contract for loading payment cards and choosing where a cards tap leads.
 */
package com.norrarex.norrarex.cards;

import com.norrarex.norrarex.mvp.BasePresenter2;

public interface PaymentCardsPresenter extends BasePresenter2<PaymentCardsView> {
    void loadCards();
    void navigateToCards(boolean hadCards);
}

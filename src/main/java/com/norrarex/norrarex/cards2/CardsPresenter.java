/*
 * Presenter contract for CardsView: one call loads cards, the other takes a PaymentCard to delete.
 */
package com.norrarex.norrarex.cards2;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface CardsPresenter extends BasePresenter2<CardsView> {
    /**
     * Sends the loaded list to the view, where only its first card is shown.
     */
    void loadCards();
    void deleteCard(PaymentCard card);
}

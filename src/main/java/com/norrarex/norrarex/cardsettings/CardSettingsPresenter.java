/*
 * Presenter contract for card settings: renaming a card by id with a nickname, and selecting a
 * card.
 */
package com.norrarex.norrarex.cardsettings;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface CardSettingsPresenter extends BasePresenter2<CardSettingsView> {
    void renameCard(String cardId, String nickname);
    void selectCard(PaymentCard card);
}

/*
 * Contract for the add-card screen's presenter. It covers screen tracking, Google Pay card
 * submission and validation of a card against the stored cards, as well as retry, navigation and
 * card-selection events.
 */
package com.norrarex.norrarex.paymentcards;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;
import com.norrarex.norrarex.ui.mvp.Presenter;

public interface AddCardPresenter extends Presenter<AddCardView> {

    void trackScreenView();

    void addGooglePayCard(BodyGooglePay body);

    void validateCard(PaymentCard paymentCard);

    void onRetry();

    void startGooglePay();

    void navigateNext();

    void onCardSelected(PaymentCard selectedCard);

    void onCardAdded();
}

/*
 * Presenter contract for the cards fragment: toggling loading, reloading cards, reacting to a
 * selected card and linking Google Pay from a request body.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.lib.io.model.yoyo.body.BodyGooglePay;
import com.norrarex.norrarex.mvp.BasePresenter2;

public interface CardsFragmentPresenter extends BasePresenter2<CardsFragmentView> {
	void setLoading(boolean value);
	void refreshCards();
	void onCardSelected(PaymentCard card);
	void linkGooglePay(BodyGooglePay body);
}

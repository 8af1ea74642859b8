/*
 * Display operations a card row exposes to CardPresenter, which calls them while binding: icon,
 * title or wallet nickname, validity and expiry, details and highlight state.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import com.norrarex.lib.io.model.yoyo.PaymentCard;

public interface CardsView {
	public void showCardTitle(String title, String last4);
	public void showGooglePayNickname(String nickname);
	public void showApplePayNickname(String nickname);
	public void setIconResource(int resId);
	public void setValid(boolean valid);
	public void showCardDetails(PaymentCard card);
	public void showExpiry(String expMonth, String expYear);
	public void setExpiredVisible(boolean visible);
	public void showExpiredCard(PaymentCard card);
	public void highlightCard(int position);
	public void clearHighlight();
}

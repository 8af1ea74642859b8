/*
 * Callbacks by which card items report a tapped card or an edited nickname.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import com.norrarex.lib.io.model.yoyo.PaymentCard;

public interface CardActionListener {
	void onCardClicked(PaymentCard card);
	void onCardNicknameUpdated(PaymentCard card, String nickname);
}

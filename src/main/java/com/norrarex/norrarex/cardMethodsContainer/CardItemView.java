/*
 * Contract for one card row, filled from a card, the shared selected position and whether the row
 * is last; it also extends Clearable.
 */
package com.norrarex.norrarex.cardMethodsContainer;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.viewholders.Clearable;

public interface CardItemView extends Clearable {
	void bindCard(PaymentCard card, int selectedPosition, boolean isLast);
}

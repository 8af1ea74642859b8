/*
 * View that shows a filtered card list with the allowed maximum card count, or an empty state;
 * loading and error display are inherited.
 */
package com.norrarex.norrarex.cardsettings;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

import java.util.List;

public interface PaymentSourceView extends LoadingView2, ErrorView {
    void showCards(int maxNumberOfCards, List<PaymentCard> filteredListOfCards);
    void showNoCards();
}

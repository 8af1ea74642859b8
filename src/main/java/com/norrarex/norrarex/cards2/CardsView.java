/*
 * View for the cards screen: one default card or a no-cards state, with loading and error display
 * inherited.
 */
package com.norrarex.norrarex.cards2;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface CardsView extends LoadingView2, ErrorView {
    void showDefaultCard(PaymentCard defaultCard);

    void showNoCards();
}

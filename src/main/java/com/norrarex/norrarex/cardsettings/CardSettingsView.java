/*
 * View for card settings: displays a card's payment provider and reacts to a rename, with loading
 * and error display inherited from three interfaces.
 */
package com.norrarex.norrarex.cardsettings;

import com.norrarex.lib.io.model.yoyo.PaymentProvider;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.mvp.LoadingView;
import com.norrarex.norrarex.mvp.LoadingView2;

public interface CardSettingsView extends LoadingView2, ErrorView, LoadingView {
    void showPaymentProvider(PaymentProvider provider);
    void onCardRenamed(String nickname);
}

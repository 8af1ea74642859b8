/*
 * Screen contract for adding a card. It combines loading and error handling with card notices,
 * duplicate warnings, unavailable and updated states, and the cards prompt. DefaultImpls gives
 * Java callers a static showError that forwards to ErrorView's default implementation, passing the
 * view explicitly.
 */
package com.norrarex.norrarex.paymentcards;

import com.norrarex.lib.io.model.yoyo.PaymentCard;
import com.norrarex.norrarex.mvp.ErrorView;
import com.norrarex.norrarex.ui.mvp.LoadingView;

public interface AddCardView extends LoadingView, ErrorView {

    void showCardsPrompt();

    void showCardUnavailable();

    void showAnalyticsScreen(String source);

    void showCardNotice(String cardType, String last4);

    void showCardsUpdated();

    void showDuplicateCardNotice();

    void showGooglePayCardNotice(String cardType, String last4);

    void showCardDetail(PaymentCard paymentCard);

    void showMissingGooglePayData();

    void showDuplicateCardError();

    void hideErrorBanner();

    void showGooglePayCardAdded(String cardType, String last4);

    void showCardAdded(String cardType, String last4);

    void retry();

    void hideSpinner();

    void hideCardsLoading();

    void hideCardsMessage();

    final class DefaultImpls {
        public static void showError(AddCardView view, Throwable error) {
            ErrorView.DefaultImpls.showError(view, error);
        }
    }

}

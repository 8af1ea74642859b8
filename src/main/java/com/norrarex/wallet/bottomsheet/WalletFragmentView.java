/*
 * Display contract for the bottom sheet: it shows a card list, an empty state, or progress.
 */
package com.norrarex.wallet.bottomsheet;

import com.norrarex.lib.io.model.yoyo.PaymentCard;

import java.util.List;

public interface WalletFragmentView {
    void showPaymentCards(List<PaymentCard> paymentCards);

    void showEmptyState();

    void showProgress();
}

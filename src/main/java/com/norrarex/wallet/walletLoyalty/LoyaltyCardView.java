/*
 * Display calls for showing, hiding or emptying the loyalty card screen.
 */
package com.norrarex.wallet.walletLoyalty;

public interface LoyaltyCardView {
    void hideLoyaltyCard();

    void showCardNumber(String loyaltyCardNumber);

    void showEmptyState();

    void showLoyaltyCard();
}

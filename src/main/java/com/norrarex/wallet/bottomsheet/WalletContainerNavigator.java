/*
 * Screen switches the container presenter calls, one for each kind of WalletViewEvent.
 */
package com.norrarex.wallet.bottomsheet;

public interface WalletContainerNavigator {
    void showWalletHome();

    void showCardNotLinked(Boolean shouldAddCardAction);

    void showPaymentCardWallet();

    void showLoyaltyWallet();
}

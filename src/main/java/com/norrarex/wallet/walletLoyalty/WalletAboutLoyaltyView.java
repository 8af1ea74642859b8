/*
 * Lets the presenter show the Google Pay state with the saved flag and the JWT.
 */
package com.norrarex.wallet.walletLoyalty;

public interface WalletAboutLoyaltyView {
    void showGooglePayState(boolean saved, String jwt);
}

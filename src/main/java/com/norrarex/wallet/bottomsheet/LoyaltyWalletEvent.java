/*
 * Singleton event that routes the container to the loyalty wallet, compared by identity.
 */
package com.norrarex.wallet.bottomsheet;

public final class LoyaltyWalletEvent extends WalletViewEvent {
    public static final LoyaltyWalletEvent INSTANCE = new LoyaltyWalletEvent();

    private LoyaltyWalletEvent() {
        super(null);
    }
}

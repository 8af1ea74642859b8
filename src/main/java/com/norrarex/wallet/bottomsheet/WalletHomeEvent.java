/*
 * Singleton event that makes the presenter call showWalletHome, matched by identity.
 */
package com.norrarex.wallet.bottomsheet;

public final class WalletHomeEvent extends WalletViewEvent {
    public static final WalletHomeEvent INSTANCE = new WalletHomeEvent();

    private WalletHomeEvent() {
        super(null);
    }
}

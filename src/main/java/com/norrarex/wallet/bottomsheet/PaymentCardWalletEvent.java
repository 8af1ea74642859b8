/*
 * Singleton event that routes the container to the payment-card wallet; equality is by identity.
 */
package com.norrarex.wallet.bottomsheet;

public final class PaymentCardWalletEvent extends WalletViewEvent {
    public static final PaymentCardWalletEvent INSTANCE = new PaymentCardWalletEvent();

    private PaymentCardWalletEvent() {
        super(null);
    }
}

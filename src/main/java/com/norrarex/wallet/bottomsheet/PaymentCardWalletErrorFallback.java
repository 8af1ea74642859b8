package com.norrarex.wallet.bottomsheet;

import h.b.b0.n;
import kotlin.a0.d.k_2;

/**
 * Any error becomes the payment card wallet screen; the Throwable is discarded.
 */
final class PaymentCardWalletErrorFallback<T, R> implements n<Throwable, WalletViewEvent> {
    public static final PaymentCardWalletErrorFallback INSTANCE = new PaymentCardWalletErrorFallback();

    @Override
    public final WalletViewEvent apply(Throwable it) {
        k_2.f(it, "it");
        return PaymentCardWalletEvent.INSTANCE;
    }
}

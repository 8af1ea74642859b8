/*
 * Handler for onErrorReturn that maps any Throwable to the payment-card wallet event, so a failed
 * user-details lookup in WalletEventMapper still opens that screen.
 */
package com.norrarex.wallet.bottomsheet;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class PaymentCardWalletErrorFallback<T, R> implements Function<Throwable, WalletViewEvent> {
    public static final PaymentCardWalletErrorFallback INSTANCE = new PaymentCardWalletErrorFallback();

    @Override
    public final WalletViewEvent apply(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return PaymentCardWalletEvent.INSTANCE;
    }
}

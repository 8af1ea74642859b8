package com.norrarex.wallet.bottomsheet;

import h.b.b0.n;
import kotlin.a0.d.k_2;

/**
 * Any error becomes CardNotLinked with flag FALSE; the Throwable is discarded.
 */
final class CardNotLinkedErrorFallback<T, R> implements n<Throwable, WalletViewEvent> {
    public static final CardNotLinkedErrorFallback INSTANCE = new CardNotLinkedErrorFallback();

    @Override
    public final WalletViewEvent apply(Throwable it) {
        k_2.f(it, "it");
        return new CardNotLinked(null, 1, null);
    }
}

/*
 * Handler for onErrorReturn that turns any Throwable into a CardNotLinked whose flag is
 * Boolean.FALSE, using one shared stateless instance.
 */
package com.norrarex.wallet.bottomsheet;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class CardNotLinkedErrorFallback<T, R> implements Function<Throwable, WalletViewEvent> {
    public static final CardNotLinkedErrorFallback INSTANCE = new CardNotLinkedErrorFallback();

    @Override
    public final WalletViewEvent apply(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return new CardNotLinked(null, 1, null);
    }
}

/*
 * Kotlin Function1 that takes an IntentHolder and does nothing. Its single INSTANCE is the default
 * flagger for starting phone verification.
 */
package com.norrarex.norrarex.utils;

final class NoOpFlagger extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpFlagger INSTANCE = new NoOpFlagger();

    NoOpFlagger() {
        super(1);
    }

    public final void accept(IntentHolder receiver) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
    }

    @Override
    public Object invoke(Object o) {
        accept((IntentHolder) o);
        return kotlin.Unit.INSTANCE;
    }
}

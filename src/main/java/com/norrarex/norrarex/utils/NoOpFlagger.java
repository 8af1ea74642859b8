package com.norrarex.norrarex.utils;

/**
 * Shared default flagger that leaves the intent holder untouched.
 */
final class NoOpFlagger extends kotlin.a0.d.l_2 implements kotlin.a0.c.l_2 {
    public static final NoOpFlagger INSTANCE = new NoOpFlagger();

    NoOpFlagger() {
        super(1);
    }

    public final void accept(IntentHolder receiver) {
        kotlin.a0.d.k_2.f(receiver, "$receiver");
    }

    @Override
    public Object invoke(Object o) {
        accept((IntentHolder) o);
        return kotlin.u.a;
    }
}

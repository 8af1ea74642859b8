/*
 * Discards any throwable passed in, so a failing subscription it handles logs nothing and reports
 * nothing.
 */
package com.norrarex.lib.cache;

import io.reactivex.functions.Consumer;

final class ThrowableIgnorer5<T> implements Consumer<Throwable> {
    public static final ThrowableIgnorer5 INSTANCE = new ThrowableIgnorer5();

    ThrowableIgnorer5() {
    }

    @Override
    public final void accept(Throwable throwable) {
    }
}

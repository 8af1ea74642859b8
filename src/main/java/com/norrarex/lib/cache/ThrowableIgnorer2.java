/*
 * Swallows every throwable it is given, so a subscription using it as onError ends silently.
 */
package com.norrarex.lib.cache;

import io.reactivex.functions.Consumer;

final class ThrowableIgnorer2<T> implements Consumer<Throwable> {
    public static final ThrowableIgnorer2 INSTANCE = new ThrowableIgnorer2();

    ThrowableIgnorer2() {
    }

    @Override
    public final void accept(Throwable throwable) {
    }
}

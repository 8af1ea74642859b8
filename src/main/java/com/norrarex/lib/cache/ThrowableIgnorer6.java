/*
 * Does nothing with each throwable; giving it as onError keeps RxJava from throwing
 * OnErrorNotImplementedException.
 */
package com.norrarex.lib.cache;

import io.reactivex.functions.Consumer;

final class ThrowableIgnorer6<T> implements Consumer<Throwable> {
    public static final ThrowableIgnorer6 INSTANCE = new ThrowableIgnorer6();

    ThrowableIgnorer6() {
    }

    @Override
    public final void accept(Throwable throwable) {
    }
}

/*
 * Empty Throwable consumer: errors routed here vanish, and RxJava raises no
 * OnErrorNotImplementedException for that subscription.
 */
package com.norrarex.lib.cache;

import io.reactivex.functions.Consumer;

final class ThrowableIgnorer3<T> implements Consumer<Throwable> {
    public static final ThrowableIgnorer3 INSTANCE = new ThrowableIgnorer3();

    ThrowableIgnorer3() {
    }

    @Override
    public final void accept(Throwable throwable) {
    }
}

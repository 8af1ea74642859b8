/*
 * Adapts a Kotlin one-argument function to an RxJava Consumer; each item it receives goes to the
 * function, whose result is dropped.
 */
package com.norrarex.wallet.voucher;

import io.reactivex.functions.Consumer;
import kotlin.jvm.functions.Function1;

final class ErrorConsumer implements Consumer {
    private final Function1 callback;
    ErrorConsumer(Function1 callback) {
        this.callback = callback;
    }
    @Override
    public final void accept(Object object) {
        this.callback.invoke(object);
    }
}

/*
 * Error callback with an empty body, shared through INSTANCE; the presenter passes it when it
 * loads the flags for an already found flag.
 */
package com.norrarex.wallet.linkcard;

import io.reactivex.functions.Consumer;

final
class ErrorConsumerOne<T> implements Consumer<Throwable> {
    public static final ErrorConsumerOne INSTANCE = new ErrorConsumerOne();

    @Override
    public final void accept(Throwable it) {
    }

}

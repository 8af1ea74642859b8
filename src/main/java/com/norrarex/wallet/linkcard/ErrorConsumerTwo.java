/*
 * Error callback with an empty body, shared through INSTANCE; the presenter passes it when it
 * loads the loyalty flag after the link-card button is tapped.
 */
package com.norrarex.wallet.linkcard;

import io.reactivex.functions.Consumer;

final
class ErrorConsumerTwo<T> implements Consumer<Throwable> {
    public static final ErrorConsumerTwo INSTANCE = new ErrorConsumerTwo();

    @Override
    public final void accept(Throwable it) {
    }

}

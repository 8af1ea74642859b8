/*
 * Error callback with an empty body, shared through INSTANCE; the presenter passes it when it
 * loads the loyalty flag after the loyalty switch is tapped.
 */
package com.norrarex.wallet.linkcard;

import io.reactivex.functions.Consumer;

final
class ErrorConsumerThree<T> implements Consumer<Throwable> {
    public static final ErrorConsumerThree INSTANCE = new ErrorConsumerThree();

    @Override
    public final void accept(Throwable it) {
    }

}

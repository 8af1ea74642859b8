/*
 * onError callback that discards every Throwable, so errors from the auto-slide interval end
 * there.
 */
package com.norrarex.norrarex.retailerBanner.ui;

import io.reactivex.functions.Consumer;

final class ErrorIgnoringConsumer<T> implements Consumer<Throwable> {
    public static final ErrorIgnoringConsumer INSTANCE = new ErrorIgnoringConsumer();

    @Override
    public final void accept(Throwable throwable) {
    }
}

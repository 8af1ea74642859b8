/*
 * Shared error consumer that discards every Throwable it receives, so a failing stream shows
 * nothing to the user.
 */
package com.norrarex.norrarex.retailerVouchers.presenter;

import io.reactivex.functions.Consumer;

final class ErrorIgnorer implements Consumer<Throwable> {
    public static final ErrorIgnorer INSTANCE = new ErrorIgnorer();

    @Override
    public final void accept(Throwable it) {
    }
}

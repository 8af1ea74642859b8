/*
 * A shared handler that drops voucher-loading errors, leaving the list view exactly as it was.
 */
package com.norrarex.wallet.cards;

final class VoucherErrorIgnorer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final VoucherErrorIgnorer INSTANCE = new VoucherErrorIgnorer<>();

    VoucherErrorIgnorer() {
    }

    @Override
    public final void accept(Throwable error) {
    }
}

package com.norrarex.wallet.cards;

/**
 * Shared no-op error handler, so a failed voucher load is dropped silently.
 */
final class VoucherErrorIgnorer<T> implements h.b.b0.f_2<Throwable> {
    public static final VoucherErrorIgnorer INSTANCE = new VoucherErrorIgnorer<>();

    VoucherErrorIgnorer() {
    }

    @Override
    public final void accept(Throwable error) {
    }
}

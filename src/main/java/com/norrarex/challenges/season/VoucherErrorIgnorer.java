/*
 * Shared Throwable consumer with an empty body; SeasonRewardsPresenterImpl uses it to drop errors
 * from watching a voucher.
 */
package com.norrarex.challenges.season;

import io.reactivex.functions.Consumer;

final class VoucherErrorIgnorer<T> implements Consumer<Throwable> {
    public static final VoucherErrorIgnorer INSTANCE = new VoucherErrorIgnorer();

    @Override
    public final void accept(Throwable error) {
    }
}

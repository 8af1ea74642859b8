/*
 * Shared Throwable consumer with an empty body; RewardPresenterImpl uses it to drop errors from
 * watching a voucher.
 */
package com.norrarex.challenges.season;

import io.reactivex.functions.Consumer;

final class RewardErrorIgnorer<T> implements Consumer<Throwable> {
    public static final RewardErrorIgnorer INSTANCE = new RewardErrorIgnorer();

    @Override
    public final void accept(Throwable error) {
    }
}

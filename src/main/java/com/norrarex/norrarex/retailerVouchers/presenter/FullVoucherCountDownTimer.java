/*
 * Android CountDownTimer that runs the countdown for FullVoucherPresenter. It counts for
 * millisInFuture milliseconds and ticks every countDownInterval. On each tick it pushes formatted
 * remaining time to the presenter's view, and at the end it pushes the expired state.
 */
package com.norrarex.norrarex.retailerVouchers.presenter;

import android.os.CountDownTimer;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.voucher.VoucherUtils;

import java.util.Date;

public final class FullVoucherCountDownTimer extends CountDownTimer {
    final FullVoucherPresenter presenter;
    final Voucher voucher;

    FullVoucherCountDownTimer(Date timerExpiry, long millisInFuture, long countDownInterval, FullVoucherPresenter presenter, Voucher voucher) {
        super(millisInFuture, countDownInterval);
        this.presenter = presenter;
        this.voucher = voucher;
    }

    /**
     * Passes removeVoucher true, unlike the already-past path in FullVoucherPresenter.startTimer,
     * which passes false; the retailer id is cast to int.
     */
    @Override
    public void onFinish() {
        FullVoucherPresenter.getView(presenter).showTimerExpired(true, (int) voucher.getRetailerId());
    }

    /**
     * The presenter uses a 1000 ms interval, so this runs about once per second with the remaining
     * milliseconds.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        FullVoucherPresenter.getView(presenter).showTimeRemaining(VoucherUtils.formatTimeRemaining(millisUntilFinished));
    }
}

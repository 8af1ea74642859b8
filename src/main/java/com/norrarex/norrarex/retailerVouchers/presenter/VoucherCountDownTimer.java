/*
 * Android CountDownTimer behind TimerVoucherPresenter's countdown. It runs for millisInFuture
 * milliseconds, sends formatted remaining time to the presenter's view every countDownInterval,
 * and reports expiry when it ends.
 */
package com.norrarex.norrarex.retailerVouchers.presenter;

import android.os.CountDownTimer;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.voucher.VoucherUtils;

import java.util.Date;

public final class VoucherCountDownTimer extends CountDownTimer {
    final TimerVoucherPresenter presenter;
    final Voucher voucher;

    VoucherCountDownTimer(Date timerExpiry, long millisInFuture, long countDownInterval, TimerVoucherPresenter presenter, Voucher voucher) {
        super(millisInFuture, countDownInterval);
        this.presenter = presenter;
        this.voucher = voucher;
    }

    @Override
    public void onFinish() {
        // Uses removeVoucher true, which sets a natural finish apart from the already-expired case
        // at bind time; the retailer id is cast to int.
        TimerVoucherPresenter.getView(presenter).showTimerExpired(true, (int) voucher.getRetailerId());
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // remaining milliseconds go through VoucherUtils.formatTimeRemaining before the view gets
        // them.
        TimerVoucherPresenter.getView(presenter).showTimeRemaining(VoucherUtils.formatTimeRemaining(millisUntilFinished));
    }
}

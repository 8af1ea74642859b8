package com.norrarex.wallet.cards;

import android.os.CountDownTimer;

import com.norrarex.norrarex.voucher.VoucherUtils;

import java.util.Date;

// Shows the time left on a voucher's redemption timer and marks it expired when it runs out
public final class ExpiryCountDownTimer extends CountDownTimer {
    final DefaultVoucherItemPresenter presenter;

    ExpiryCountDownTimer(final Date date, long millisInFuture, long countDownInterval, DefaultVoucherItemPresenter defaultVoucherItemPresenter) {
        super(millisInFuture, countDownInterval);
        this.presenter = defaultVoucherItemPresenter;
    }

    @Override
    public void onFinish() {
        // Passing true lets the row's listener refresh once the countdown ends.
        this.presenter.getView().showExpired(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Called every countDownInterval, 1000 ms from startTimer, with the remaining
        // milliseconds.
        this.presenter.getView().setTimerText(VoucherUtils.formatTimeRemaining(millisUntilFinished));
    }
}

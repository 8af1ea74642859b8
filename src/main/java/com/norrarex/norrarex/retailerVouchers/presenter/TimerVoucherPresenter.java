/*
 * Binds a voucher into a VoucherTimerView. It shows the name, the voucher body and one of four
 * expiry displays, with a live countdown when a timer voucher has a timer expiry. Unlike
 * FullVoucherPresenter, it never resets the view and never shows actions, the redemption limit or
 * end states. Its single timer field is replaced by startTimer and stopped by cancelTimer, which
 * clear and each non-countdown branch call.
 */
package com.norrarex.norrarex.retailerVouchers.presenter;

import android.os.CountDownTimer;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.voucher.VoucherUtils;
import com.norrarex.norrarex.retailer.EventsInterface;
import com.norrarex.norrarex.retailerVouchers.adapters.EmptyItem;
import com.norrarex.norrarex.retailerVouchers.adapters.VoucherItem;

import java.util.Date;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class TimerVoucherPresenter implements VoucherDetailPresenter {

    @NotNull private final VoucherTimerView view;
    @NotNull private final EventsInterface eventsInterface;

    /**
     * Null whenever no countdown runs; startTimer cancels the old timer before assigning, so at
     * most one is live.
     */
    private CountDownTimer timer;

    /**
     * Lets VoucherCountDownTimer reach the private view from its tick and finish callbacks.
     */
    public static VoucherTimerView getView(TimerVoucherPresenter presenter) {
        return presenter.view;
    }

    //region helper functions
    private boolean hasNoExpiry(Voucher voucher) {
        return !VoucherUtils.isTimerRedemption(voucher) && voucher.getExpiresAt() == null;
    }

    private boolean hasExpiry(Voucher voucher) {
        return !VoucherUtils.isTimerRedemption(voucher) && voucher.getExpiresAt() != null;
    }

    private boolean hasNoTimerExpiry(Voucher voucher) {
        return VoucherUtils.isTimerRedemption(voucher) && voucher.getTimerExpiresAt() == null;
    }

    private boolean hasTimerExpiry(Voucher voucher) {
        return VoucherUtils.isTimerRedemption(voucher) && voucher.getTimerExpiresAt() != null;
    }

    /**
     * Leaves the field null in every case, so calling it again does nothing further.
     */
    private void cancelTimer(){
        if(timer != null){
            timer.cancel();
        }
        timer = null;
    }

    private void startTimer(Voucher voucher){
        Date timerExpiry = voucher.getTimerExpiresAt();
        if (timerExpiry != null) {
            // An expiry already in the past creates no timer; the view hears at once that the
            // timer expired, with removeVoucher false.
            if (timerExpiry.before(new Date())) {
                cancelTimer();
                view.showTimerExpired(false, (int) voucher.getRetailerId());
            } else {
                if(timer != null){
                    timer.cancel();
                }
                // Example: for an expiry 5 000 ms away, the countdown runs about 5 s, and each
                // 1000 ms tick passes the remaining millis to VoucherUtils.formatTimeRemaining.
                timer = new VoucherCountDownTimer(timerExpiry, timerExpiry.getTime() - new Date().getTime(), 1000, this, voucher);
                if(timer != null){
                    timer.start();
                }
            }
        }
    }
    //endregion

    @Override
    public void showEmpty(EmptyItem empty) {
        VoucherDetailPresenter.PresenterDefaults.defaultShowEmpty(this, empty);
    }

    @Override
    public void bindVoucher(VoucherItem dataHolder, boolean redeemed, boolean expired) {
        Voucher voucher = dataHolder.getVoucher();

        view.showName(voucher.getName());
        view.showVoucher(voucher, eventsInterface, dataHolder.isHighlighted());
        // Static-text branches cancel any leftover countdown first, so rebinding from a timer
        // voucher stops its ticks.
        if(hasNoExpiry(voucher)){
            cancelTimer();
            view.showNoExpiry();
        }
        else if(hasExpiry(voucher)){
            cancelTimer();
            view.showExpiry(Objects.requireNonNull(voucher.getExpiresAt()));
        }
        else if(hasNoTimerExpiry(voucher)){
            cancelTimer();
            Date expiresAt = voucher.getExpiresAt();
            if(expiresAt != null){
                view.showExpiry(expiresAt);
            } else {
                view.showNoExpiry();
            }
        }
        else if(hasTimerExpiry(voucher)){
            startTimer(voucher);
        }
    }

    @Override
    public void clear() {
        // Stops the countdown before the empty default clear runs, so no more ticks reach the
        // view.
        cancelTimer();
        VoucherDetailPresenter.PresenterDefaults.defaultClear(this);
    }

    public TimerVoucherPresenter(@NotNull VoucherTimerView view, @NotNull EventsInterface eventsInterface) {
        this.view = view;
        this.eventsInterface = eventsInterface;
    }
}

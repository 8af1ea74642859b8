/*
 * Narrow rendering contract used by TimerVoucherPresenter and VoucherCountDownTimer. It covers the
 * name, voucher body, expiry text and countdown updates, with no reset or end-state calls.
 */
package com.norrarex.norrarex.retailerVouchers.presenter;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.retailer.EventsInterface;

import java.util.Date;

public interface VoucherTimerView {

    void showName(String name);

    void showVoucher(Voucher voucher, EventsInterface eventsInterface, boolean isHighlighted);

    void showTimeRemaining(String minutesRemaining);

    void showTimerExpired(boolean removeVoucher, int voucherId);

    void showExpiry(Date expiry);

    void showNoExpiry();

}

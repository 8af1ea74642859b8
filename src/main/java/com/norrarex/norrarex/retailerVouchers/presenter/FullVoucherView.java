/*
 * Rendering contract that FullVoucherPresenter and FullVoucherCountDownTimer drive. It covers
 * name, voucher body, expiry or countdown text, actions, redemption limit and end states, plus
 * resetView to clear an earlier bind.
 */
package com.norrarex.norrarex.retailerVouchers.presenter;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.retailer.EventsInterface;

import java.util.Date;

public interface FullVoucherView {

    void showName(String name);

    void showVoucher(Voucher voucher, EventsInterface eventsInterface, boolean isHighlighted);

    void showTimeRemaining(String minutesRemaining);

    /**
     * Gets true from a finished countdown and false when the timer expiry had already passed at
     * bind time.
     */
    void showTimerExpired(boolean removeVoucher, int voucherId);

    void showExpiry(Date expiry);

    void showNoExpiry();

    void showActions(Voucher voucher, EventsInterface eventsInterface);

    void showPendingRedemption();

    void showRedeemedState();
    
    void showExpiredState();

    void resetView();

    void showRedemptionLimit(boolean hasRedemptionLimit, int redemptionsLeft, int maxRedemptions);

}

/*
 * Rendering contract for VoucherDetailsPresenter. Compared with FullVoucherView, it adds showDates
 * and showSecondaryImage and has no countdown or expiry-text calls. On each bind the presenter
 * calls resetView before any other method here.
 */
package com.norrarex.norrarex.retailerVouchers.presenter;

import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.retailer.EventsInterface;

import java.util.Date;

public interface VoucherDetailsView {
    
    void resetView();
    
    void showActions(Voucher voucher, EventsInterface eventsInterface);
    
    void showDates(Date expiresAt, Date eventDate);
    
    void showExpiredState();
    
    void showName(String name);
    
    void showPendingRedemption();
    
    void showRedeemedState();
    
    void showRedemptionLimit(boolean hasRedemptionLimit, int redemptionsLeft, int maxRedemptions);
    
    void showSecondaryImage(String secondaryAssetUrl);
    
    void showVoucher(Voucher voucher, EventsInterface eventsInterface, boolean isHighlighted);
    
}

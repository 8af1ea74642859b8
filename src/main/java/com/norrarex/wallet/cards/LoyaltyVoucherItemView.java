/*
 * Display contract for a voucher row, so a presenter can set its logo, texts, expiry, countdown
 * and click action. showExpired's flag decides whether the listener hears about it.
 */
package com.norrarex.wallet.cards;

import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.Date;

public interface LoyaltyVoucherItemView {
    void setBrandStyle(String logoImage, Integer brandColor, String retailerName);

    void setExpiryDate(Date expiresAt);

    void setLeadText(String leadText);

    void setLogoImage(String logoImage, String retailerName);

    void setNoExpiry();

    void setOnVoucherClick(Voucher voucher);

    void setTimerText(String remainingTime);

    void setTitle(String title);

    void showExpired(boolean notifyListener);
}

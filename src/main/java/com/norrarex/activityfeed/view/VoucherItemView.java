/*
 * Declares the display operations a voucher row offers to EarnedItemPresenter, which sets icon,
 * title, background and texts.
 */
package com.norrarex.activityfeed.view;

import com.norrarex.lib.io.model.yoyo.EarnedVoucherPayload;

public interface VoucherItemView {

    void setBackground(int backgroundRes);

    void setIcon(int iconRes);

    void showTitleRes(int messageRes);

    void setTitle(String title);

    void showTitleAndSubtitle(int messageRes, int subtitleRes);

    void showMessage(int messageRes);

    void showVoucherName(String voucherName);

    /**
     * EarnedItemPresenter passes original amount minus amount here, and only when the amount is
     * below the original, so the value is positive.
     */
    void showSavingAmount(String currencySymbol, int savedAmount);

    void showPoints(int points);

    void showVoucher(EarnedVoucherPayload earnedVoucherPayload);
}

/*
 * View contract for voucher screens that, beyond the VoucherActionListener callbacks, shows a
 * voucher card, a voucher with its code, an in-app purchase or a voucher dialog.
 */
package com.norrarex.norrarex.ui.activities;

import com.norrarex.lib.io.model.yoyo.InAppPurchase;
import com.norrarex.lib.io.model.yoyo.Voucher;
import com.norrarex.norrarex.retailer.VoucherActionListener;

public interface VoucherActivityView extends VoucherActionListener {

    void showVoucherCard(Voucher selectedVoucher);

    void showVoucherCode(Voucher selectedVoucher, String voucherCode);

    void showInAppPurchase(InAppPurchase inAppPurchase);

    void showVoucherDialog(Voucher selectedVoucher);

}

/*
 * Receives voucher lists, a redeemed voucher and an expiry date, which PushHandlerImpl forwards
 * while the callback is set.
 */
package com.norrarex.norrarex.app.receivers;

import com.norrarex.lib.io.model.yoyo.Voucher;

import java.util.Date;
import java.util.List;

public interface VoucherCallbacks {

    void onVouchers(List<Voucher> vouchers);

    void onVoucherRedeemed(Voucher redeemedVoucher);

    void onDate(Date expiryDate);
}

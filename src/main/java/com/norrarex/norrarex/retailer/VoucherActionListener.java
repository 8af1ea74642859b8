/*
 * Notified when a voucher is shared or redeemed, along with a sharedWith string.
 */
package com.norrarex.norrarex.retailer;

import com.norrarex.lib.io.model.yoyo.Voucher;

public interface VoucherActionListener {
    void onVoucherShared(Voucher shared, String sharedWith);
    void onVoucherRedeemed(Voucher redeemed, String sharedWith);
}

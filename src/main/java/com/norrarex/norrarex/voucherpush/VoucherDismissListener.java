/*
 * Activity callback that receives the voucher id when its push card is tapped.
 */
package com.norrarex.norrarex.voucherpush;

public interface VoucherDismissListener {
    void onVoucherDismissed(long voucherId);
}

/*
 * Receives voucher selections with their ids, name and source, and stamp selections by position.
 */
package com.norrarex.norrarex.retailer;

public interface RetailerListener{
    void onVoucherSelected(long voucherId, String voucherName, String source, long retailerId);
    void onStampSelected(int position);
}

/*
 * Receives a voucher change with its id, image details and other identifiers.
 */
package com.norrarex.norrarex.retailer;

public interface VoucherListener {
    void onVoucherChanged(long voucherId, String imageURL, String EAN, String imageMD5, long btnImageHeaderId);
}

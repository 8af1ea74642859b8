/*
 * Plain value holder for a voucher's retailer name, voucher name and id, each of which may be
 * null.
 */
package com.norrarex.lib.io.model.yoyo

data class VoucherPushDetails(val retailerName: String?,
                              val voucherName: String?,
                              val voucherId: Int?)

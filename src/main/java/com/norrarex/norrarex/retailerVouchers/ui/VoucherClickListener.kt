package com.norrarex.norrarex.retailerVouchers.ui

import com.norrarex.lib.io.model.yoyo.Voucher

/** Told when a voucher is opened for redemption (RedeemVoucherBottomSheet hands it the voucher). */
interface VoucherClickListener {
    fun onVoucherClick(voucher: Voucher)
}

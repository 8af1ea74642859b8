package com.norrarex.lib.io.model.yoyo.data

import com.google.gson.annotations.Expose
import com.norrarex.lib.io.model.yoyo.Voucher

/**
 * The state of a Pay by Bank app payment and the vouchers it bought.
 */
data class DataPbbaPaymentStatus(@Expose val status: PbbaPaymentStatus, @Expose val vouchers: List<Voucher>?) : Data

/*
 * Wraps one Voucher as a Data value, its field marked @Expose for Gson.
 */
package com.norrarex.lib.io.model.yoyo.data

import com.google.gson.annotations.Expose
import com.norrarex.lib.io.model.yoyo.Voucher

data class DataVoucher(@Expose val voucher: Voucher) : Data

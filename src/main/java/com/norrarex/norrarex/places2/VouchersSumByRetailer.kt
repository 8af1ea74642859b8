/*
 * Sums redemptionsLeft over vouchers whose retailerId equals this id widened to Long; no match
 * gives 0.
 */
package com.norrarex.norrarex.places2

import com.norrarex.lib.io.model.yoyo.Voucher
import io.reactivex.functions.Function

internal class VouchersSumByRetailer(private val retailerId: Int) : Function<List<Voucher>, Int> {
    override fun apply(it: List<Voucher>): Int = it.filter { it.retailerId == retailerId.toLong() }
            .map { it.redemptionsLeft }
            .sum()
}

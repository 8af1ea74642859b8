/*
 * Reports two voucher lists equal when they contain equal vouchers in the same order, using
 * Arrays.deepEquals on array copies.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.Voucher
import io.reactivex.functions.BiPredicate
import java.util.Arrays

object VoucherListEqualityComparer : BiPredicate<List<Voucher>, List<Voucher>> {
    override fun test(prev: List<Voucher>, curr: List<Voucher>): Boolean {
        return Arrays.deepEquals(prev.toTypedArray(), curr.toTypedArray())
    }
}

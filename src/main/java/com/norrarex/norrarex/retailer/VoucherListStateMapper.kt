/*
 * Wraps a loaded voucher list, as received and even when empty, in a VoucherListLoadedState that
 * is passed on as screen state.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.retailer.events.ScreenState
import com.norrarex.norrarex.retailer.events.VoucherListLoadedState
import io.reactivex.functions.Function

object VoucherListStateMapper : Function<List<Voucher>, ScreenState> {
    override fun apply(it: List<Voucher>): ScreenState {
        return VoucherListLoadedState(voucherData = it)
    }
}

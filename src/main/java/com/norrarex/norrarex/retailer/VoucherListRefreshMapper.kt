/*
 * Wraps a refreshed voucher list, unchanged and possibly empty, in a VoucherListLoadedState,
 * matching what VoucherListStateMapper builds.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.Voucher
import com.norrarex.norrarex.retailer.events.ScreenState
import com.norrarex.norrarex.retailer.events.VoucherListLoadedState
import io.reactivex.functions.Function

object VoucherListRefreshMapper : Function<List<Voucher>, ScreenState> {
    override fun apply(it: List<Voucher>): ScreenState {
        return VoucherListLoadedState(voucherData = it)
    }
}

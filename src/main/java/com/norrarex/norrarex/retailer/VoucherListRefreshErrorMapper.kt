/*
 * Maps a throwable from a voucher list refresh into the same error ScreenState that
 * VoucherListErrorMapper produces, holding the throwable.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.norrarex.retailer.events.ScreenState
import com.norrarex.norrarex.retailer.events.StampCardListErrorState
import io.reactivex.functions.Function

object VoucherListRefreshErrorMapper : Function<Throwable, ScreenState> {
    override fun apply(it: Throwable): ScreenState {
        return StampCardListErrorState(it)
    }
}

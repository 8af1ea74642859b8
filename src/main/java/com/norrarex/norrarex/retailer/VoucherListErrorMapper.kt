/*
 * Maps a throwable from the voucher list stream into an error ScreenState that holds the
 * throwable.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.norrarex.retailer.events.ScreenState
import com.norrarex.norrarex.retailer.events.StampCardListErrorState
import io.reactivex.functions.Function

object VoucherListErrorMapper : Function<Throwable, ScreenState> {
    override fun apply(it: Throwable): ScreenState {
        return StampCardListErrorState(it)
    }
}

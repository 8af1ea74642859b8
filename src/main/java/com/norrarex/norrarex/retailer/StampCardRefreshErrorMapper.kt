/*
 * Maps a throwable from a stamp card refresh to a StampCardListErrorState, the same result
 * StampCardListErrorMapper gives.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.norrarex.retailer.events.ScreenState
import com.norrarex.norrarex.retailer.events.StampCardListErrorState
import io.reactivex.functions.Function

object StampCardRefreshErrorMapper : Function<Throwable, ScreenState> {
    override fun apply(it: Throwable): ScreenState {
        return StampCardListErrorState(it)
    }
}

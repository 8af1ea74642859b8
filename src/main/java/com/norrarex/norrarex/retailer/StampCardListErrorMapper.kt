/*
 * Converts a throwable from the stamp card list stream into a StampCardListErrorState that holds
 * it as screen state.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.norrarex.retailer.events.ScreenState
import com.norrarex.norrarex.retailer.events.StampCardListErrorState
import io.reactivex.functions.Function

object StampCardListErrorMapper : Function<Throwable, ScreenState> {
    override fun apply(it: Throwable): ScreenState {
        return StampCardListErrorState(it)
    }
}

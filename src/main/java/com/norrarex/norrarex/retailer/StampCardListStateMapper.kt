/*
 * Wraps a loaded stamp card list, as received and even when empty, in a StampCardListLoadedState
 * through its stampCards parameter.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.StampCard
import com.norrarex.norrarex.retailer.events.ScreenState
import com.norrarex.norrarex.retailer.events.StampCardListLoadedState
import io.reactivex.functions.Function

object StampCardListStateMapper : Function<List<StampCard>, ScreenState> {
    override fun apply(it: List<StampCard>): ScreenState {
        return StampCardListLoadedState(stampCards = it)
    }
}

/*
 * Wraps a stamp card list in a StampCardListLoadedState by position, giving the same state
 * StampCardListStateMapper builds from that list.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.StampCard
import com.norrarex.norrarex.retailer.events.ScreenState
import com.norrarex.norrarex.retailer.events.StampCardListLoadedState
import io.reactivex.functions.Function

object StampCardStateMapper : Function<List<StampCard>, ScreenState> {
    override fun apply(it: List<StampCard>): ScreenState {
        return StampCardListLoadedState(it)
    }
}

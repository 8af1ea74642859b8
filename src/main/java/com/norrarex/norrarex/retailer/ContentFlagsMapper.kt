package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.ContentFlag
import com.norrarex.norrarex.retailer.events.FlagState
import io.reactivex.functions.Function

/**
 * Because the input is ignored, an empty list and a full list map to the same state.
 */
internal object ContentFlagsMapper : Function<List<ContentFlag>, FlagState> {
    // The received flags are not inspected; the state is always built as inactive.
    @Throws(Exception::class)
    override fun apply(flags: List<ContentFlag>): FlagState = FlagState(false)
}

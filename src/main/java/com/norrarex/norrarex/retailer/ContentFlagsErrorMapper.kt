/*
 * Maps a throwable from loading content flags to a RetailerContentErrorState that carries it, so
 * it can be emitted as screen state.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.norrarex.retailer.events.RetailerContentErrorState
import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Function

object ContentFlagsErrorMapper : Function<Throwable, ScreenState> {

    override fun apply(it: Throwable): ScreenState {
        return RetailerContentErrorState(it)
    }
}

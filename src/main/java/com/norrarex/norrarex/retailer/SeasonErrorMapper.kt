/*
 * Maps a throwable from loading a season to a SeasonErrorState that holds it, emitted as screen
 * state.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.norrarex.retailer.events.ScreenState
import com.norrarex.norrarex.retailer.events.SeasonErrorState
import io.reactivex.functions.Function

object SeasonErrorMapper : Function<Throwable, ScreenState> {

    override fun apply(it: Throwable): ScreenState {
        return SeasonErrorState(it)
    }
}

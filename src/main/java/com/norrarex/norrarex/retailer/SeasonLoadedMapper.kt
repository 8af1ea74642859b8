/*
 * Wraps a loaded Season in a SeasonLoadedState so it can be emitted on the same stream as other
 * screen states.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.Season
import com.norrarex.norrarex.retailer.events.ScreenState
import com.norrarex.norrarex.retailer.events.SeasonLoadedState
import io.reactivex.functions.Function

object SeasonLoadedMapper : Function<Season, ScreenState> {
    override fun apply(it: Season): ScreenState {
        return SeasonLoadedState(it)
    }

}

/*
 * RxJava Function that wraps a single Season, passed on unchanged, in a SeasonLoadedState and
 * returns it as a ScreenState.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.Season
import com.norrarex.norrarex.retailer.events.ScreenState
import com.norrarex.norrarex.retailer.events.SeasonLoadedState
import io.reactivex.functions.Function

internal object SeasonSuccessMapper : Function<Season, ScreenState> {
    @Throws(Exception::class)
    override fun apply(season: Season): ScreenState = SeasonLoadedState(season)
}

/*
 * Converts any throwable into a BannerListErrorState that holds it, so a banner list failure can
 * be emitted as screen state.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.norrarex.retailer.events.BannerListErrorState
import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Function

object BannerListErrorMapper : Function<Throwable, ScreenState> {

    override fun apply(it: Throwable): ScreenState {
        return BannerListErrorState(it)
    }
}

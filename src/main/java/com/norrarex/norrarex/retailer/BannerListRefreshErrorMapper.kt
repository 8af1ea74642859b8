/*
 * Maps a throwable from a banner list refresh to a BannerListErrorState that carries it, the same
 * result as BannerListErrorMapper.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.norrarex.retailer.events.BannerListErrorState
import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Function

object BannerListRefreshErrorMapper : Function<Throwable, ScreenState> {
    override fun apply(it: Throwable): ScreenState {
        return BannerListErrorState(it)
    }
}

/*
 * Wraps a loaded banner list, as received and even when empty, in a BannerListLoadedState that is
 * passed on as the screen state.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.BannerItem
import com.norrarex.norrarex.retailer.events.BannerListLoadedState
import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Function

object BannerListStateMapper : Function<List<BannerItem>, ScreenState> {

    override fun apply(it: List<BannerItem>): ScreenState {
        return BannerListLoadedState(banners = it)
    }
}

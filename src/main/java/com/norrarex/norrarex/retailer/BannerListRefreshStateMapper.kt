/*
 * Wraps a refreshed banner list, unchanged and possibly empty, in a BannerListLoadedState, giving
 * the same result as BannerListStateMapper.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.BannerItem
import com.norrarex.norrarex.retailer.events.BannerListLoadedState
import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Function

object BannerListRefreshStateMapper : Function<List<BannerItem>, ScreenState> {
    override fun apply(it: List<BannerItem>): ScreenState {
        return BannerListLoadedState(banners = it)
    }
}

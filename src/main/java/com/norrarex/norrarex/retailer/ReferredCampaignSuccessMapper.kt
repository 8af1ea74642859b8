/*
 * RxJava Function that wraps a ReferredCampaign list in a ReferredCampaignsLoadedState;
 * ReferredCampaignRefreshSuccessMapper builds an identical state, so the result does not show
 * which mapper ran.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.ReferredCampaign
import com.norrarex.norrarex.retailer.events.ReferredCampaignsLoadedState
import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Function

internal object ReferredCampaignSuccessMapper : Function<List<ReferredCampaign>, ScreenState> {
    @Throws(Exception::class)
    override fun apply(campaigns: List<ReferredCampaign>): ScreenState = ReferredCampaignsLoadedState(campaigns)
}

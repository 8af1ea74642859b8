/*
 * RxJava Function that wraps a Throwable in a ReferredCampaignsErrorState, the same state
 * ReferredCampaignErrorMapper builds, returned as a ScreenState.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.norrarex.retailer.events.ReferredCampaignsErrorState
import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Function

internal object ReferredCampaignRefreshErrorMapper : Function<Throwable, ScreenState> {
    @Throws(Exception::class)
    override fun apply(error: Throwable): ScreenState = ReferredCampaignsErrorState(error)
}

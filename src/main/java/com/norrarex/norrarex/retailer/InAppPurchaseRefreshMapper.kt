/*
 * Wraps a refreshed in-app purchase list, unchanged and possibly empty, in an
 * InAppPurchaseListLoadedState, matching the output of InAppPurchaseListStateMapper for the same
 * input.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.InAppPurchase
import com.norrarex.norrarex.retailer.events.InAppPurchaseListLoadedState
import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Function

object InAppPurchaseRefreshMapper : Function<List<InAppPurchase>, ScreenState> {
    override fun apply(it: List<InAppPurchase>): ScreenState {
        return InAppPurchaseListLoadedState(inAppPurchaseList = it)
    }
}

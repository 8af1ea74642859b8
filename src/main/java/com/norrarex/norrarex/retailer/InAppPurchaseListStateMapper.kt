/*
 * Wraps a loaded in-app purchase list, as received and even when empty, in an
 * InAppPurchaseListLoadedState; InAppPurchaseRefreshMapper produces the same state.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.InAppPurchase
import com.norrarex.norrarex.retailer.events.InAppPurchaseListLoadedState
import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Function

object InAppPurchaseListStateMapper : Function<List<InAppPurchase>, ScreenState> {
    override fun apply(it: List<InAppPurchase>): ScreenState {
        return InAppPurchaseListLoadedState(inAppPurchaseList = it)
    }
}

/*
 * Maps a throwable from an in-app purchase refresh to an InAppPurchaseListErrorState, the same
 * result that InAppPurchaseListErrorMapper gives.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.norrarex.retailer.events.InAppPurchaseListErrorState
import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Function

object InAppPurchaseRefreshErrorMapper : Function<Throwable, ScreenState> {
    override fun apply(it: Throwable): ScreenState {
        return InAppPurchaseListErrorState(it)
    }
}

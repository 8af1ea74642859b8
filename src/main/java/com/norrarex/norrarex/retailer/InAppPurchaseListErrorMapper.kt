/*
 * Converts a throwable from the in-app purchase list stream into an InAppPurchaseListErrorState
 * that holds it, emitted as screen state.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.norrarex.retailer.events.InAppPurchaseListErrorState
import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Function

object InAppPurchaseListErrorMapper : Function<Throwable, ScreenState> {
    override fun apply(it: Throwable): ScreenState {
        return InAppPurchaseListErrorState(it)
    }
}

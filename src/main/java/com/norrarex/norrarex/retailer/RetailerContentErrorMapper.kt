/*
 * Maps any throwable to a RetailerContentErrorState that carries it, the same result
 * ContentFlagsErrorMapper produces for retailer content.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.norrarex.retailer.events.RetailerContentErrorState
import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Function

object RetailerContentErrorMapper : Function<Throwable, ScreenState> {

    override fun apply(it: Throwable): ScreenState {
        return RetailerContentErrorState(it)
    }

}

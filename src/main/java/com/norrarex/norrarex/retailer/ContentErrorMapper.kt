/*
 * RxJava Function that turns any Throwable into a RetailerContentErrorState holding it, so a
 * failure can travel on as an ordinary ScreenState value.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.norrarex.retailer.events.RetailerContentErrorState
import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Function

internal object ContentErrorMapper : Function<Throwable, ScreenState> {
    @Throws(Exception::class)
    override fun apply(error: Throwable): ScreenState = RetailerContentErrorState(error)
}

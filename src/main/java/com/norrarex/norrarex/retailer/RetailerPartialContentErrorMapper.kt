/*
 * Turns any throwable into the RetailerPartialContentState object and drops the error, so a
 * failure yields the same state as RetailerPartialContentMapper's success.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.norrarex.retailer.events.RetailerPartialContentBase
import com.norrarex.norrarex.retailer.events.RetailerPartialContentState
import io.reactivex.functions.Function

object RetailerPartialContentErrorMapper : Function<Throwable, RetailerPartialContentBase> {
    override fun apply(t: Throwable): RetailerPartialContentBase {
        return RetailerPartialContentState
    }
}

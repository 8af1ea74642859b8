/*
 * RxJava Function that turns a Throwable into a SeasonErrorState holding it, returned as a
 * ScreenState value.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.norrarex.retailer.events.ScreenState
import com.norrarex.norrarex.retailer.events.SeasonErrorState
import io.reactivex.functions.Function

internal object SeasonErrorMapper : Function<Throwable, ScreenState> {
    @Throws(Exception::class)
    override fun apply(error: Throwable): ScreenState = SeasonErrorState(error)
}

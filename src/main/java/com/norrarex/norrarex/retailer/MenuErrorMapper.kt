/*
 * RxJava Function that wraps a Throwable in a MenusErrorState, turning a failure into a
 * ScreenState value instead of an error signal.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.norrarex.retailer.events.MenusErrorState
import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Function

internal object MenuErrorMapper : Function<Throwable, ScreenState> {
    @Throws(Exception::class)
    override fun apply(error: Throwable): ScreenState = MenusErrorState(error)
}

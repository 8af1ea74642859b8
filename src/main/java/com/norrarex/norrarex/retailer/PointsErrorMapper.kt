/*
 * RxJava Function that turns a Throwable into a PointsErrorState, the same state
 * PointsListErrorMapper builds, and returns it as a ScreenState.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.norrarex.retailer.events.PointsErrorState
import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Function

internal object PointsErrorMapper : Function<Throwable, ScreenState> {
    @Throws(Exception::class)
    override fun apply(error: Throwable): ScreenState = PointsErrorState(error)
}

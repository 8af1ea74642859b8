/*
 * RxJava Function that wraps a list of Points, passed on unchanged and possibly empty, in a
 * PointsLoadedState, exactly as PointsSuccessMapper does.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.Points
import com.norrarex.norrarex.retailer.events.PointsLoadedState
import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Function

internal object PointsListSuccessMapper : Function<List<Points>, ScreenState> {
    @Throws(Exception::class)
    override fun apply(points: List<Points>): ScreenState = PointsLoadedState(points)
}

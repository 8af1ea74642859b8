/*
 * RxJava Function that maps a Throwable to a MenuTypesErrorState holding it, so the failure is
 * returned as a ScreenState value.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.norrarex.retailer.events.MenuTypesErrorState
import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Function

internal object MenuTitleErrorMapper : Function<Throwable, ScreenState> {
    @Throws(Exception::class)
    override fun apply(error: Throwable): ScreenState = MenuTypesErrorState(error)
}

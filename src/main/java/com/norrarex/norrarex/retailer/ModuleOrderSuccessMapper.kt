/*
 * RxJava Function that wraps a ModuleOrderType list in a ModuleOrderLoadedState;
 * ModuleOrderRefreshSuccessMapper builds an identical state, so the result does not show which of
 * the two produced it.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.ModuleOrderType
import com.norrarex.norrarex.retailer.events.ModuleOrderLoadedState
import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Function

internal object ModuleOrderSuccessMapper : Function<List<ModuleOrderType>, ScreenState> {
    @Throws(Exception::class)
    override fun apply(modules: List<ModuleOrderType>): ScreenState = ModuleOrderLoadedState(modules)
}

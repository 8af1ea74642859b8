/*
 * Ignores the content flag list and returns the NoOp screen state whatever the list holds,
 * including when it is empty.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.ContentFlag
import com.norrarex.norrarex.retailer.events.NoOp
import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Function

object RetailerContentListStateMapper : Function<List<ContentFlag>, ScreenState> {

    override fun apply(it: List<ContentFlag>): ScreenState {
        return NoOp
    }

}

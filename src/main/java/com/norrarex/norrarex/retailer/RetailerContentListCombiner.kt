/*
 * Casts each element of an untyped array to ScreenState, keeping its order, and wraps the result
 * in ActionResults; any element that is not a ScreenState throws ClassCastException.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.norrarex.retailer.events.ActionResults
import com.norrarex.norrarex.retailer.events.ScreenState
import io.reactivex.functions.Function

internal object RetailerContentListCombiner : Function<Array<Any>, ActionResults> {
    @Throws(Exception::class)
    override fun apply(eventItem: Array<Any>): ActionResults = ActionResults(eventItem.map { states -> states as ScreenState })
}

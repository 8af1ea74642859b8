/*
 * Ignores the content flag list and returns the RetailerPartialContentState object for every
 * input; RetailerPartialContentErrorMapper returns that same object on failure.
 */
package com.norrarex.norrarex.retailer

import com.norrarex.lib.io.model.yoyo.ContentFlag
import com.norrarex.norrarex.retailer.events.RetailerPartialContentBase
import com.norrarex.norrarex.retailer.events.RetailerPartialContentState
import io.reactivex.functions.Function

object RetailerPartialContentMapper : Function<List<ContentFlag>, RetailerPartialContentBase> {
    override fun apply(t: List<ContentFlag>): RetailerPartialContentBase {
        return RetailerPartialContentState
    }
}
